/*
 * Gives each scripted item wrapper its own ObjConfig and exposes it through IObjHolder and a set
 * of script-facing accessors. The config travels in the wrapper's NBT: cnpcobj$write adds it to
 * the tag getMCNbt returns, and cnpcobj$read restores or clears it after setMCNbt runs, so saving
 * and then loading keeps the settings. Every setter writes straight into the shared config and
 * then calls cnpcobj$sync so clients are told of the change, while getters only read.
 */
package bin.cnpcobj.mixin.impl;

import bin.cnpcobj.mixin.IObjHolder;
import bin.cnpcobj.model.ObjConfig;

import net.minecraft.nbt.NBTTagCompound;

import noppes.npcs.api.wrapper.ItemScriptedWrapper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemScriptedWrapper.class)
public class MixinItemScriptedWrapperObj implements IObjHolder {

    /**
     * One config per wrapper instance, created with the wrapper and never replaced because the
     * field is final, so a reference returned by getObjConfig stays valid across reads and clears.
     */
    @Unique
    private final ObjConfig cnpcobj$config = new ObjConfig();

    @Override
    public ObjConfig getObjConfig() { return cnpcobj$config; }

    @Inject(method = "getMCNbt", at = @At("RETURN"), remap = false)
    private void cnpcobj$write(CallbackInfoReturnable<NBTTagCompound> cir) {
        // Injected at RETURN, so this is the tag getMCNbt is about to hand back, and keys added to
        // it end up in the returned NBT.
        NBTTagCompound tag = cir.getReturnValue();
        // Without a model nothing is added, so items that never used an OBJ carry no OBJ keys.
        if (tag != null && cnpcobj$config.hasModel()) {
            cnpcobj$config.save(tag);
        }
    }

    @Inject(method = "setMCNbt", at = @At("TAIL"), remap = false)
    private void cnpcobj$read(NBTTagCompound tag, CallbackInfo ci) {
        // ObjPath is the marker key: a null tag or one lacking it resets the config through
        // clear(), so loading NBT from an item without OBJ data drops any settings left from
        // before.
        if (tag != null && tag.func_74764_b("ObjPath")) {
            cnpcobj$config.read(tag);
        } else {
            cnpcobj$config.clear();
        }
    }

    /** Marks the wrapper item for an update to clients. */
    @Unique
    private void cnpcobj$sync() {
        ((ItemScriptedWrapper) (Object) this).updateClient = true;
    }

    /**
     * A null argument is stored as an empty string rather than null, and the same rule holds for
     * the mtl and texture setters.
     */
    @Unique
    public void setObjModel(String path) { cnpcobj$config.objPath = (path == null) ? "" : path; cnpcobj$sync(); }

    @Unique
    public String getObjModel() { return cnpcobj$config.objPath; }

    @Unique
    public void setObjMtl(String path) { cnpcobj$config.mtlPath = (path == null) ? "" : path; cnpcobj$sync(); }

    @Unique
    public String getObjMtl() { return cnpcobj$config.mtlPath; }

    @Unique
    public void setObjTexture(String path) { cnpcobj$config.texturePath = (path == null) ? "" : path; cnpcobj$sync(); }

    @Unique
    public String getObjTexture() { return cnpcobj$config.texturePath; }

    @Unique
    public void setObjScale(float x, float y, float z) { cnpcobj$config.scaleX = x; cnpcobj$config.scaleY = y; cnpcobj$config.scaleZ = z; cnpcobj$sync(); }

    @Unique
    public void setObjRotation(float x, float y, float z) { cnpcobj$config.rotationX = x; cnpcobj$config.rotationY = y; cnpcobj$config.rotationZ = z; cnpcobj$sync(); }

    @Unique
    public void setObjGuiOffset(float x, float y) { cnpcobj$config.guiOffsetX = x; cnpcobj$config.guiOffsetY = y; cnpcobj$sync(); }

    @Unique
    public void setObjGuiScale(float x, float y) { cnpcobj$config.guiScaleX = x; cnpcobj$config.guiScaleY = y; cnpcobj$sync(); }

    @Unique
    public void setObjOffset(float x, float y, float z) { cnpcobj$config.offsetX = x; cnpcobj$config.offsetY = y; cnpcobj$config.offsetZ = z; cnpcobj$sync(); }

    @Unique
    public float getObjOffsetX() { return cnpcobj$config.offsetX; }

    @Unique
    public float getObjOffsetY() { return cnpcobj$config.offsetY; }

    @Unique
    public float getObjOffsetZ() { return cnpcobj$config.offsetZ; }

    /** Armor offset; showVanillaArmor defaults to true. */
    @Unique
    public void setObjArmorOffset(float x, float y, float z) { setObjArmorOffset(x, y, z, true); }

    /**
     * Also sets showVanillaArmor, so the three-argument overload above turns vanilla armor back on
     * even if setObjShowVanillaArmor(false) was called earlier.
     */
    @Unique
    public void setObjArmorOffset(float x, float y, float z, boolean showVanillaArmor) {
        cnpcobj$config.armorOffsetX = x;
        cnpcobj$config.armorOffsetY = y;
        cnpcobj$config.armorOffsetZ = z;
        cnpcobj$config.showVanillaArmor = showVanillaArmor;
        cnpcobj$sync();
    }

    @Unique
    public float getObjArmorOffsetX() { return cnpcobj$config.armorOffsetX; }

    @Unique
    public float getObjArmorOffsetY() { return cnpcobj$config.armorOffsetY; }

    @Unique
    public float getObjArmorOffsetZ() { return cnpcobj$config.armorOffsetZ; }

    @Unique
    public void setObjShowVanillaArmor(boolean show) { cnpcobj$config.showVanillaArmor = show; cnpcobj$sync(); }

    @Unique
    public boolean getObjShowVanillaArmor() { return cnpcobj$config.showVanillaArmor; }

    @Unique
    public float getObjGuiOffsetX() { return cnpcobj$config.guiOffsetX; }

    @Unique
    public float getObjGuiOffsetY() { return cnpcobj$config.guiOffsetY; }

    @Unique
    public float getObjGuiScaleX() { return cnpcobj$config.guiScaleX; }

    @Unique
    public float getObjGuiScaleY() { return cnpcobj$config.guiScaleY; }

    @Unique
    public void setObjCullBackface(boolean cull) { cnpcobj$config.cullBackface = cull; cnpcobj$sync(); }

    /**
     * Resets the config through clear() and flags a client update the same way the setters do.
     */
    @Unique
    public void clearObjModel() { cnpcobj$config.clear(); cnpcobj$sync(); }
}
