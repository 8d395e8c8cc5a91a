// Stand-in for Minecraft 1.12.2's EntityLivingBase: hand and armor slots.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);

    public EntityLivingBase(World world) {
        super(world);
    }

    /** getItemStackFromSlot */
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    /** setItemStackToSlot */
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        // A null stack is stored here and later returned as null, while the game's slot lists
        // reject null.
        equipment.put(slot, stack);
    }

    /** getHeldItemMainhand */
    public ItemStack func_184614_ca() { return func_184582_a(EntityEquipmentSlot.MAINHAND); }

    /** collideWithNearbyEntities */
    protected void func_85033_bc() {
    }
}
