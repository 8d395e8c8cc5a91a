/*
 * Checks ObjItemData, which keeps an ObjConfig in an item stack's NBT: writing, reading and
 * clearing, null and empty stacks, and a stored config that has no model path.
 */
package bin.cnpcobj.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bin.cnpcobj.model.ObjConfig;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;

class ObjItemDataTest {

    private static ObjConfig model(String path) {
        ObjConfig c = new ObjConfig();
        c.objPath = path;
        return c;
    }

    @Test
    void writeReadAndClearKeepOtherKeys() {
        ItemStack stack = new ItemStack("minecraft:iron_helmet");
        ObjItemData.write(stack, model("ns:models/hat.obj"));
        assertEquals("ns:models/hat.obj", ObjItemData.read(stack).objPath);

        // Another key on the stack's tag must survive both a rewrite and clear, so clear removes
        // only the OBJ data.
        stack.func_77978_p().func_74778_a("display", "kept");
        ObjItemData.write(stack, model("ns:models/cap.obj"));
        assertEquals("ns:models/cap.obj", ObjItemData.read(stack).objPath);
        ObjItemData.clear(stack);
        assertFalse(ObjItemData.has(stack));
        assertEquals("kept", stack.func_77978_p().func_74779_i("display"));
    }

    @Test
    void nullAndEmptyStacksHaveNoModel() {
        // A null stack, EMPTY and a zero-count stack all behave as empty: after write and clear,
        // has is false and read gives null, yet readOrNew still returns a config.
        for (ItemStack stack : new ItemStack[] {null, ItemStack.EMPTY, new ItemStack("minecraft:stone", 0)}) {
            ObjItemData.write(stack, model("ns:models/a.obj"));
            ObjItemData.clear(stack);
            assertFalse(ObjItemData.has(stack));
            assertNull(ObjItemData.read(stack));
            assertNotNull(ObjItemData.readOrNew(stack));
        }
    }

    @Test
    void storedConfigWithoutModelReadsAsNull() {
        ItemStack stack = new ItemStack("minecraft:stick");
        stack.func_77982_d(new NBTTagCompound());
        // A default config has no objPath; it is still stored, so has is true, but read returns
        // null for a config without a model while readOrNew returns it.
        ObjItemData.write(stack, new ObjConfig());
        assertTrue(ObjItemData.has(stack));
        assertNull(ObjItemData.read(stack));
        assertFalse(ObjItemData.readOrNew(stack).hasModel());
    }
}
