package bin.cnpcobj.mixin.impl;

import bin.cnpcobj.mixin.IObjDisplay;
import bin.cnpcobj.model.ObjConfig;

import net.minecraft.nbt.NBTTagCompound;

import noppes.npcs.entity.data.DataDisplay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Attaches OBJ model state to CNPC's {@code DataDisplay} (NPC display data) and persists it into
 * the NPC's NBT tree.
 *
 * <p>The {@code ObjPath} key acts as the read marker: absent means no OBJ model configured.
 */
@Mixin(DataDisplay.class)
public class MixinDataDisplay implements IObjDisplay {

    /**
     * One config per DataDisplay, never replaced. Callers change it in place through getObjConfig.
     */
    @Unique private final ObjConfig cnpcobj$config = new ObjConfig();

    @Override
    public ObjConfig getObjConfig() {
        return cnpcobj$config;
    }

    @Override
    public boolean hasObjModel() {
        return cnpcobj$config.hasModel();
    }

    @Inject(method = "writeToNBT", at = @At("TAIL"), remap = false)
    private void cnpcobj$save(NBTTagCompound tag, CallbackInfoReturnable<NBTTagCompound> cir) {
        // Keys go into CNPC's own display tag, not a sub-tag, so their names must not clash with
        // CNPC's keys.
        if (cnpcobj$config.hasModel()) {
            cnpcobj$config.save(tag);
        }
    }

    @Inject(method = "readToNBT", at = @At("TAIL"), remap = false)
    private void cnpcobj$read(NBTTagCompound tag, CallbackInfo ci) {
        // A missing ObjPath key clears the config, so an earlier read cannot leave stale model
        // state behind.
        if (tag.func_74764_b("ObjPath")) {
            cnpcobj$config.read(tag);
        } else {
            cnpcobj$config.clear();
        }
    }
}
