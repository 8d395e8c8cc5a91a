/*
 * Holds one model's file paths plus its scale, rotation, offset, GUI, armor, hitbox and culling
 * settings as public fields. The defaults are unit scales, zero offsets and rotations, and both
 * flags on. save writes every field to an NBT compound under an Obj-prefixed key, and read loads
 * them back. copyFrom copies all fields, clear reuses it to restore the defaults, and cacheKey
 * joins the three paths.
 */
package bin.cnpcobj.model;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Per-model OBJ configuration with NBT persistence.
 */
public class ObjConfig {

    public String objPath = "";
    public String mtlPath = "";
    public String texturePath = "";

    public float scaleX = 1f;
    public float scaleY = 1f;
    public float scaleZ = 1f;

    public float rotationX = 0f;
    public float rotationY = 0f;
    public float rotationZ = 0f;

    public float guiOffsetX = 0f;
    public float guiOffsetY = 0f;
    public float guiScaleX = 1f;
    public float guiScaleY = 1f;

    public float offsetX = 0f;
    public float offsetY = 0f;
    public float offsetZ = 0f;

    public float armorOffsetX = 0f;
    public float armorOffsetY = 0f;
    public float armorOffsetZ = 0f;

    public boolean showVanillaArmor = true;

    public float hitboxWidth = 0f;
    public float hitboxHeight = 0f;

    public boolean cullBackface = true;

    /**
     * Only the OBJ path decides this, so an empty or null objPath means no model even when MTL or
     * texture paths are set.
     */
    public boolean hasModel() {
        return objPath != null && !objPath.isEmpty();
    }

    /**
     * Copies field by field, so a new field must be added here as well as in save and read, or
     * clear and copying will skip it.
     */
    public void copyFrom(ObjConfig other) {
        objPath = other.objPath;
        mtlPath = other.mtlPath;
        texturePath = other.texturePath;
        scaleX = other.scaleX;
        scaleY = other.scaleY;
        scaleZ = other.scaleZ;
        rotationX = other.rotationX;
        rotationY = other.rotationY;
        rotationZ = other.rotationZ;
        guiOffsetX = other.guiOffsetX;
        guiOffsetY = other.guiOffsetY;
        guiScaleX = other.guiScaleX;
        guiScaleY = other.guiScaleY;
        offsetX = other.offsetX;
        offsetY = other.offsetY;
        offsetZ = other.offsetZ;
        armorOffsetX = other.armorOffsetX;
        armorOffsetY = other.armorOffsetY;
        armorOffsetZ = other.armorOffsetZ;
        showVanillaArmor = other.showVanillaArmor;
        hitboxWidth = other.hitboxWidth;
        hitboxHeight = other.hitboxHeight;
        cullBackface = other.cullBackface;
    }

    /** Reset every field to a pristine model-less state. */
    public void clear() {
        // A fresh instance carries the field initialisers, so copying it restores each default
        // that copyFrom covers.
        copyFrom(new ObjConfig());
    }

    /** Path signature of the model files. */
    public String cacheKey() {
        // Paths are joined with '|', so "a.obj", "" and "t.png" give "a.obj||t.png", and a null
        // path shows up as the text "null".
        return objPath + "|" + mtlPath + "|" + texturePath;
    }

    /**
     * Writes into the given compound and returns that same compound; the key names must stay in
     * step with read.
     */
    public NBTTagCompound save(NBTTagCompound tag) {
        tag.func_74778_a("ObjPath", objPath);
        tag.func_74778_a("ObjMtl", mtlPath);
        tag.func_74778_a("ObjTexture", texturePath);
        tag.func_74776_a("ObjScaleX", scaleX);
        tag.func_74776_a("ObjScaleY", scaleY);
        tag.func_74776_a("ObjScaleZ", scaleZ);
        tag.func_74776_a("ObjRotX", rotationX);
        tag.func_74776_a("ObjRotY", rotationY);
        tag.func_74776_a("ObjRotZ", rotationZ);
        tag.func_74776_a("ObjGuiOffX", guiOffsetX);
        tag.func_74776_a("ObjGuiOffY", guiOffsetY);
        tag.func_74776_a("ObjGuiScaleX", guiScaleX);
        tag.func_74776_a("ObjGuiScaleY", guiScaleY);
        tag.func_74776_a("ObjOffX", offsetX);
        tag.func_74776_a("ObjOffY", offsetY);
        tag.func_74776_a("ObjOffZ", offsetZ);
        tag.func_74776_a("ObjArmorOffX", armorOffsetX);
        tag.func_74776_a("ObjArmorOffY", armorOffsetY);
        tag.func_74776_a("ObjArmorOffZ", armorOffsetZ);
        tag.func_74757_a("ObjShowVanillaArmor", showVanillaArmor);
        tag.func_74776_a("ObjHitW", hitboxWidth);
        tag.func_74776_a("ObjHitH", hitboxHeight);
        tag.func_74757_a("ObjCull", cullBackface);
        return tag;
    }

    public void read(NBTTagCompound tag) {
        // A compound without ObjPath counts as holding no model, and every field keeps its current
        // value rather than being reset.
        if (!tag.func_74764_b("ObjPath")) {
            return;
        }
        objPath = tag.func_74779_i("ObjPath");
        mtlPath = tag.func_74779_i("ObjMtl");
        texturePath = tag.func_74779_i("ObjTexture");
        // Scales go through readFloat, so an absent key gives 1, the neutral scale, instead of
        // whatever the plain read returns for it.
        scaleX = readFloat(tag, "ObjScaleX", 1f);
        scaleY = readFloat(tag, "ObjScaleY", 1f);
        scaleZ = readFloat(tag, "ObjScaleZ", 1f);
        rotationX = tag.func_74760_g("ObjRotX");
        rotationY = tag.func_74760_g("ObjRotY");
        rotationZ = tag.func_74760_g("ObjRotZ");
        guiOffsetX = tag.func_74760_g("ObjGuiOffX");
        guiOffsetY = tag.func_74760_g("ObjGuiOffY");
        guiScaleX = readFloat(tag, "ObjGuiScaleX", 1f);
        guiScaleY = readFloat(tag, "ObjGuiScaleY", 1f);
        offsetX = tag.func_74760_g("ObjOffX");
        offsetY = tag.func_74760_g("ObjOffY");
        offsetZ = tag.func_74760_g("ObjOffZ");
        armorOffsetX = tag.func_74760_g("ObjArmorOffX");
        armorOffsetY = tag.func_74760_g("ObjArmorOffY");
        armorOffsetZ = tag.func_74760_g("ObjArmorOffZ");
        // An absent key counts as true, so a compound written without this key keeps the default
        // of showing vanilla armor.
        showVanillaArmor = !tag.func_74764_b("ObjShowVanillaArmor") || tag.func_74767_n("ObjShowVanillaArmor");
        hitboxWidth = tag.func_74760_g("ObjHitW");
        hitboxHeight = tag.func_74760_g("ObjHitH");
        cullBackface = !tag.func_74764_b("ObjCull") || tag.func_74767_n("ObjCull");
    }

    /**
     * Returns def only when the key is missing; a stored value, even 0, is used as it is.
     */
    private static float readFloat(NBTTagCompound tag, String key, float def) {
        return tag.func_74764_b(key) ? tag.func_74760_g(key) : def;
    }
}
