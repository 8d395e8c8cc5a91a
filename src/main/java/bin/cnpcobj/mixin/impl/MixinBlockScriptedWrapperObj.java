/*
 * Adds scripting accessors to CNPC's scripted-block wrapper that read and write the ObjConfig held
 * by the wrapped TileScripted through IObjHolder. Each setter resolves the config via cnpcobj$cfg
 * and does nothing when it is null. Otherwise it writes the fields and calls cnpcobj$sync, which
 * sets needsClientUpdate so the change is sent to clients. When no config is reachable, getters
 * return neutral defaults: an empty string for paths, 1 for scale and 0 for rotation. A null path
 * argument is stored as an empty string.
 */
package bin.cnpcobj.mixin.impl;

import bin.cnpcobj.mixin.IObjHolder;
import bin.cnpcobj.model.ObjConfig;

import net.minecraft.tileentity.TileEntity;

import noppes.npcs.api.wrapper.BlockScriptedWrapper;
import noppes.npcs.blocks.tiles.TileScripted;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Adds OBJ-model getters and setters to CNPC's scripted block wrapper: {@code
 * setObjModel(path)}, {@code setObjScale(x,y,z)}, etc. They operate on the {@link ObjConfig}
 * stored in the underlying {@link TileScripted}.
 */
@Mixin(value = BlockScriptedWrapper.class)
public abstract class MixinBlockScriptedWrapperObj {

    // The wrapped tile entity, or null if it isn't a TileScripted.
    @Unique
    private TileScripted cnpcobj$tile() {
        // The cast through Object lets the mixin class call the target's own getMCTileEntity at
        // runtime.
        TileEntity te = ((BlockScriptedWrapper) (Object) this).getMCTileEntity();
        return te instanceof TileScripted ? (TileScripted) te : null;
    }

    @Unique
    private ObjConfig cnpcobj$cfg() {
        TileScripted t = cnpcobj$tile();
        // A null tile also fails the instanceof check, so a missing tile and a tile without
        // IObjHolder both yield null.
        if (!(t instanceof IObjHolder)) return null;
        return ((IObjHolder) t).getObjConfig();
    }

    @Unique
    private void cnpcobj$sync() {
        TileScripted t = cnpcobj$tile();
        // Flag the tile so the change is sent to clients.
        if (t == null) return;
        t.needsClientUpdate = true;
    }

    @Unique
    public void setObjModel(String path) {
        ObjConfig c = cnpcobj$cfg();
        if (c == null) return;
        // Null becomes the empty string, so this setter never stores a null path for getObjModel
        // to return.
        c.objPath = path == null ? "" : path;
        cnpcobj$sync();
    }

    @Unique
    public String getObjModel() {
        ObjConfig c = cnpcobj$cfg();
        return c == null ? "" : c.objPath;
    }

    @Unique
    public void setObjMtl(String path) {
        ObjConfig c = cnpcobj$cfg();
        if (c == null) return;
        c.mtlPath = path == null ? "" : path;
        cnpcobj$sync();
    }

    @Unique
    public String getObjMtl() {
        ObjConfig c = cnpcobj$cfg();
        return c == null ? "" : c.mtlPath;
    }

    @Unique
    public void setObjTexture(String path) {
        ObjConfig c = cnpcobj$cfg();
        if (c == null) return;
        c.texturePath = path == null ? "" : path;
        cnpcobj$sync();
    }

    @Unique
    public String getObjTexture() {
        ObjConfig c = cnpcobj$cfg();
        return c == null ? "" : c.texturePath;
    }

    @Unique
    public void setObjScale(float x, float y, float z) {
        ObjConfig c = cnpcobj$cfg();
        if (c == null) return;
        // All three axes are replaced together and the values are not range-checked, so zero or
        // negative scales are stored as given.
        c.scaleX = x;
        c.scaleY = y;
        c.scaleZ = z;
        cnpcobj$sync();
    }

    @Unique
    public float getObjScaleX() {
        ObjConfig c = cnpcobj$cfg();
        // 1 is the identity scale, as 0 is for the rotation getters, so callers see neutral values
        // when the tile has no config.
        return c == null ? 1f : c.scaleX;
    }

    @Unique
    public float getObjScaleY() {
        ObjConfig c = cnpcobj$cfg();
        return c == null ? 1f : c.scaleY;
    }

    @Unique
    public float getObjScaleZ() {
        ObjConfig c = cnpcobj$cfg();
        return c == null ? 1f : c.scaleZ;
    }

    @Unique
    public void setObjRotation(float x, float y, float z) {
        ObjConfig c = cnpcobj$cfg();
        if (c == null) return;
        c.rotationX = x;
        c.rotationY = y;
        c.rotationZ = z;
        cnpcobj$sync();
    }

    @Unique
    public float getObjRotationX() {
        ObjConfig c = cnpcobj$cfg();
        return c == null ? 0f : c.rotationX;
    }

    @Unique
    public float getObjRotationY() {
        ObjConfig c = cnpcobj$cfg();
        return c == null ? 0f : c.rotationY;
    }

    @Unique
    public float getObjRotationZ() {
        ObjConfig c = cnpcobj$cfg();
        return c == null ? 0f : c.rotationZ;
    }

    @Unique
    public void setObjCullBackface(boolean cull) {
        ObjConfig c = cnpcobj$cfg();
        if (c == null) return;
        c.cullBackface = cull;
        cnpcobj$sync();
    }

    @Unique
    public void clearObjModel() {
        ObjConfig c = cnpcobj$cfg();
        if (c == null) return;
        // The sync flag is set after the reset, so the cleared config is sent to clients like any
        // other change.
        c.clear();
        cnpcobj$sync();
    }
}
