// Stand-in for Minecraft 1.12.2's RenderItem: the baked item model and the GUI icon are recorded as drawn.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public float field_77023_b;
    private final IBakedModel bakedModel = new IBakedModel() {};

    /** renderItem: a held, worn or dropped stack. */
    public void func_184392_a(ItemStack stack, EntityLivingBase entity, ItemCameraTransforms.TransformType transform, boolean leftHanded) {
        if (!stack.func_190926_b()) {
            func_184394_a(stack, bakedModel, transform, leftHanded);
        }
    }

    /** renderItemModel */
    protected void func_184394_a(ItemStack stack, IBakedModel model, ItemCameraTransforms.TransformType transform, boolean leftHanded) {
        Tessellator.DRAWN.add("item " + stack.item);
    }

    /** renderItemAndEffectIntoGUI: a stack in a GUI slot. */
    public void func_180450_b(ItemStack stack, int x, int y) {
        if (!stack.func_190926_b()) {
            func_191962_a(stack, x, y, bakedModel);
        }
    }

    /** renderItemModelIntoGUI */
    protected void func_191962_a(ItemStack stack, int x, int y, IBakedModel model) {
        Tessellator.DRAWN.add("icon " + stack.item);
    }
}
