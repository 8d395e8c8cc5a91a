// Stand-in for Minecraft 1.12.2's LayerArmorBase: each filled armor slot's piece is recorded as drawn.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase> {
    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (EntityEquipmentSlot slot : new EntityEquipmentSlot[] {EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET, EntityEquipmentSlot.HEAD}) {
            func_188361_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, slot);
        }
    }

    /** renderArmorLayer */
    private void func_188361_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale, EntityEquipmentSlot slot) {
        ItemStack stack = entity.func_184582_a(slot);
        // Any non-empty stack counts here, while the game draws only an ItemArmor whose own slot
        // matches this one.
        if (!stack.func_190926_b()) {
            Tessellator.DRAWN.add("armor " + slot + " " + stack.item);
        }
    }

    @Override
    public boolean func_177142_b() { return false; }
}
