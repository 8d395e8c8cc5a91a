/*
 * Checks that ObjConfig's NBT save and read, and copyFrom, carry every public field, and how read
 * treats a tag. Without ObjPath, read changes nothing; with ObjPath, each missing key falls back
 * to its default. Fields are found by reflection, so a new public field is covered without editing
 * the tests.
 */
package bin.cnpcobj.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;

class ObjConfigTest {

    /** Every public field set to a value unlike its default. */
    static ObjConfig allSet() throws IllegalAccessException {
        // Each field gets its own counter value: strings a distinct path, floats i + 0.5 (so never
        // a whole-number default such as 0 or 1), booleans the opposite of their default; a field
        // of any other type reaches setBoolean, which throws IllegalArgumentException.
        ObjConfig c = new ObjConfig();
        int i = 0;
        for (Field f : ObjConfig.class.getFields()) {
            i++;
            if (f.getType() == String.class) f.set(c, "ns:models/f" + i);
            else if (f.getType() == float.class) f.setFloat(c, i + 0.5f);
            else f.setBoolean(c, !f.getBoolean(c));
        }
        return c;
    }

    @Test
    void saveThenReadKeepsEveryField() throws IllegalAccessException {
        ObjConfig saved = allSet();
        ObjConfig read = new ObjConfig();
        read.read(saved.save(new NBTTagCompound()));
        for (Field f : ObjConfig.class.getFields()) {
            assertEquals(f.get(saved), f.get(read), f.getName());
        }
        ObjConfig copy = new ObjConfig();
        copy.copyFrom(saved);
        for (Field f : ObjConfig.class.getFields()) {
            assertEquals(f.get(saved), f.get(copy), f.getName());
        }
    }

    @Test
    void tagWithoutObjPathChangesNothing() throws IllegalAccessException {
        ObjConfig c = allSet();
        NBTTagCompound tag = new NBTTagCompound();
        // ObjScaleX alone, without ObjPath, must be ignored, so every field still equals a freshly
        // built allSet().
        tag.func_74776_a("ObjScaleX", 9f);
        c.read(tag);
        for (Field f : ObjConfig.class.getFields()) {
            assertEquals(f.get(allSet()), f.get(c), f.getName());
        }
    }

    @Test
    void absentKeysReadAsTheDefaults() throws IllegalAccessException {
        ObjConfig c = allSet();
        NBTTagCompound tag = new NBTTagCompound();
        // With ObjPath present, keys absent from the tag reset fields to their defaults rather
        // than keep the allSet values.
        tag.func_74778_a("ObjPath", "ns:models/a.obj");
        c.read(tag);
        assertEquals(1f, c.scaleX);
        assertEquals(1f, c.scaleY);
        assertEquals(1f, c.scaleZ);
        assertEquals(1f, c.guiScaleX);
        assertEquals(1f, c.guiScaleY);
        assertEquals(0f, c.rotationX);
        assertTrue(c.showVanillaArmor);
        assertTrue(c.cullBackface);
        assertEquals("", c.mtlPath);
        c.clear();
        assertFalse(c.hasModel());
    }
}
