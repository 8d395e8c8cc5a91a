/*
 * Cancels the vanilla armor layer for one equipment slot at the start of renderArmorLayer, when
 * the stack in that slot reads back an OBJ config that has a model and has showVanillaArmor off.
 * The config comes from ObjItemData.read, which returns null for an empty stack, a missing tag or
 * a config without a model, so those stacks render normally.
 */
package bin.cnpcobj.mixin.impl;

import bin.cnpcobj.item.ObjItemData;
import bin.cnpcobj.model.ObjConfig;

import net.minecraft.client.renderer.entity.layers.LayerArmorBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hides the vanilla armor piece when the stack carries an OBJ model whose {@code
 * showVanillaArmor} flag is false.
 */
@Mixin(LayerArmorBase.class)
public class MixinArmorLayerObj {

    @Inject(
            method = "renderArmorLayer",
            at = @At("HEAD"),
            cancellable = true)
    private void cnpcobj$hideVanillaArmor(
            EntityLivingBase entity,
            float limbSwing,
            float limbSwingAmount,
            float partialTicks,
            float ageInTicks,
            float netHeadYaw,
            float headPitch,
            float scale,
            EntityEquipmentSlot slot,
            CallbackInfo ci) {
        if (entity == null || slot == null) return;
        ItemStack stack = entity.func_184582_a(slot);
        ObjConfig cfg = ObjItemData.read(stack);
        // Each early return leaves vanilla rendering untouched; only a config with a model and
        // showVanillaArmor false reaches the cancel.
        if (cfg == null || !cfg.hasModel() || cfg.showVanillaArmor) return;
        ci.cancel();
    }
}
