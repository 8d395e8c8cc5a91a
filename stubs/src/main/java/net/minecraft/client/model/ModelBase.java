// Stand-in for Minecraft 1.12.2's ModelBase, holding only what cnpcobj uses.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public abstract class ModelBase {
    /** render: the model's boxes are GL drawing, so nothing is drawn here. */
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }
}
