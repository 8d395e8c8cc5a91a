/*
 * Gives each scripted block tile its own ObjConfig and stores it alongside the tile's display NBT.
 * The write hook adds OBJ keys to the tag passed into getDisplayNBT when a model is set. The read
 * hook restores the config after setDisplayNBT and clears it when ObjPath is absent.
 */
package bin.cnpcobj.mixin.impl;

import bin.cnpcobj.mixin.IObjHolder;
import bin.cnpcobj.model.ObjConfig;

import net.minecraft.nbt.NBTTagCompound;

import noppes.npcs.blocks.tiles.TileScripted;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Adds {@link IObjHolder} to the scripted block tile and persists its OBJ settings in the display NBT. */
@Mixin(TileScripted.class)
public class MixinTileScripted implements IObjHolder {

    @Unique
    private final ObjConfig cnpcobj$config = new ObjConfig();

    @Override
    public ObjConfig getObjConfig() { return cnpcobj$config; }

    @Inject(method = "getDisplayNBT", at = @At("TAIL"), remap = false)
    private void cnpcobj$write(NBTTagCompound tag, CallbackInfoReturnable<NBTTagCompound> cir) {
        // Writes into the tag passed as the argument, not into the value held by cir.
        if (cnpcobj$config.hasModel()) {
            cnpcobj$config.save(tag);
        }
    }

    @Inject(method = "setDisplayNBT", at = @At("TAIL"), remap = false)
    private void cnpcobj$read(NBTTagCompound tag, CallbackInfo ci) {
        // A display tag without ObjPath resets the config, so old OBJ settings do not survive a
        // load.
        if (tag.func_74764_b("ObjPath")) {
            cnpcobj$config.read(tag);
        } else {
            cnpcobj$config.clear();
        }
    }
}
