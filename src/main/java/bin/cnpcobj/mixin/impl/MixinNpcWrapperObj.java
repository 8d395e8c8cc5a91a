/*
 * Forwards OBJ script calls on an NPC wrapper to the ObjConfig held by the wrapped entity's
 * display, which must implement IObjDisplay. Each call looks the config up again through
 * cnpcobj$cfg. When there is no entity, or the display lacks the interface, setters return without
 * effect and string getters return an empty string. After a change, cnpcobj$sync flags the entity
 * for a client update and recomputes its hitbox.
 */
package bin.cnpcobj.mixin.impl;

import bin.cnpcobj.mixin.IObjDisplay;
import bin.cnpcobj.model.ObjConfig;

import noppes.npcs.api.wrapper.NPCWrapper;
import noppes.npcs.entity.EntityNPCInterface;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/** Adds script methods to NPCWrapper that act on the wrapper's underlying entity display. */
@Mixin(NPCWrapper.class)
public abstract class MixinNpcWrapperObj {

    @Unique
    private ObjConfig cnpcobj$cfg() {
        // Returns null rather than throwing, and that null is the signal every accessor below
        // tests for.
        EntityNPCInterface npc = (EntityNPCInterface) ((NPCWrapper) (Object) this).getMCEntity();
        if (npc != null && npc.display instanceof IObjDisplay) {
            return ((IObjDisplay) npc.display).getObjConfig();
        }
        return null;
    }

    /** Marks the NPC for a client update and refreshes its hitbox. */
    @Unique
    private void cnpcobj$sync() {
        EntityNPCInterface npc = (EntityNPCInterface) ((NPCWrapper) (Object) this).getMCEntity();
        if (npc != null) {
            npc.updateClient = true;
            npc.updateHitbox();
        }
    }

    /**
     * A null path is stored as an empty string, matching what the getters return when no config
     * exists.
     */
    @Unique
    public void setObjModel(String path) { ObjConfig c = cnpcobj$cfg(); if (c == null) return; c.objPath = (path == null) ? "" : path; cnpcobj$sync(); }

    @Unique
    public String getObjModel() { ObjConfig c = cnpcobj$cfg(); return (c == null) ? "" : c.objPath; }

    @Unique
    public void setObjMtl(String path) { ObjConfig c = cnpcobj$cfg(); if (c == null) return; c.mtlPath = (path == null) ? "" : path; cnpcobj$sync(); }

    @Unique
    public String getObjMtl() { ObjConfig c = cnpcobj$cfg(); return (c == null) ? "" : c.mtlPath; }

    @Unique
    public void setObjTexture(String path) { ObjConfig c = cnpcobj$cfg(); if (c == null) return; c.texturePath = (path == null) ? "" : path; cnpcobj$sync(); }

    @Unique
    public String getObjTexture() { ObjConfig c = cnpcobj$cfg(); return (c == null) ? "" : c.texturePath; }

    @Unique
    public void setObjScale(float x, float y, float z) { ObjConfig c = cnpcobj$cfg(); if (c == null) return; c.scaleX = x; c.scaleY = y; c.scaleZ = z; cnpcobj$sync(); }

    @Unique
    public void setObjRotation(float x, float y, float z) { ObjConfig c = cnpcobj$cfg(); if (c == null) return; c.rotationX = x; c.rotationY = y; c.rotationZ = z; cnpcobj$sync(); }

    /**
     * Width and height only go into the config here; the sync that follows calls updateHitbox on
     * the entity.
     */
    @Unique
    public void setObjHitbox(float width, float height) { ObjConfig c = cnpcobj$cfg(); if (c == null) return; c.hitboxWidth = width; c.hitboxHeight = height; cnpcobj$sync(); }

    @Unique
    public void setObjCullBackface(boolean cull) { ObjConfig c = cnpcobj$cfg(); if (c == null) return; c.cullBackface = cull; cnpcobj$sync(); }

    @Unique
    public void clearObjModel() { ObjConfig c = cnpcobj$cfg(); if (c == null) return; c.clear(); cnpcobj$sync(); }
}
