/*
 * Checks that scripted blocks and scripted items keep an OBJ model setup set through their script
 * wrappers, carry it through their saved NBT, and are drawn as that model instead of their usual
 * look. Each test sets values through the wrapper and reads them back. It then copies them into a
 * fresh tile or wrapper, renders, and compares the Tessellator.DRAWN log with the expected
 * entries. DRAWN is cleared before each render, and the held item goes back to a stick, the item
 * the game starts with.
 */
package bin.cnpcobj.mixin;

import static bin.cnpcobj.TestGame.MC;
import static bin.cnpcobj.TestGame.hold;
import static bin.cnpcobj.TestGame.player;
import static bin.cnpcobj.mixin.NpcObjModelTest.call;
import static net.minecraft.client.renderer.Tessellator.DRAWN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bin.cnpcobj.item.ObjItemData;
import bin.cnpcobj.model.ObjConfig;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.wrapper.BlockScriptedWrapper;
import noppes.npcs.api.wrapper.ItemScriptedWrapper;
import noppes.npcs.blocks.tiles.TileScripted;
import noppes.npcs.client.renderer.blocks.BlockScriptedRenderer;
import org.junit.jupiter.api.Test;

class ScriptedObjModelTest {

    @Test
    void scriptedBlockKeepsAndDrawsItsObj() throws Exception {
        TileScripted tile = new TileScripted();
        BlockScriptedWrapper block = new BlockScriptedWrapper(tile);
        call(block, "setObjModel", "test:models/cube.obj");
        call(block, "setObjMtl", "test:models/cube.mtl");
        // A null texture is stored as the empty string, which getObjTexture returns in the check
        // below; the drawn texture then comes from the model's material.
        call(block, "setObjTexture", (Object) null);
        call(block, "setObjScale", 2f, 3f, 4f);
        call(block, "setObjRotation", 10f, 20f, 30f);
        call(block, "setObjCullBackface", false);
        // The setters must leave the tile marked as needing a client update.
        assertTrue(tile.needsClientUpdate);
        assertEquals(Arrays.asList("test:models/cube.obj", "test:models/cube.mtl", "", 2f, 3f, 4f, 10f, 20f, 30f),
                Arrays.asList(call(block, "getObjModel"), call(block, "getObjMtl"), call(block, "getObjTexture"),
                        call(block, "getObjScaleX"), call(block, "getObjScaleY"), call(block, "getObjScaleZ"),
                        call(block, "getObjRotationX"), call(block, "getObjRotationY"), call(block, "getObjRotationZ")));

        // A fresh tile given this tile's display NBT must end up with the same config, read
        // through IObjHolder.
        TileScripted loaded = new TileScripted();
        loaded.setDisplayNBT(tile.getDisplayNBT(new NBTTagCompound()));
        assertEquals(3f, ((IObjHolder) loaded).getObjConfig().scaleY);
        assertFalse(((IObjHolder) loaded).getObjConfig().cullBackface);

        tile.text2.text = "hello";
        BlockScriptedRenderer renderer = new BlockScriptedRenderer();
        DRAWN.clear();
        // Six vertices are the two triangles of cube.obj's single quad, nocull follows from
        // setObjCullBackface(false), and the block's text is still drawn after the model.
        renderer.func_192841_a(tile, 0, 0, 0, 1, -1, 1);
        assertEquals(Arrays.asList("draw 6 test:models/cube.png nocull", "text hello"), DRAWN);

        // Holding the wand must show the ordinary scripted block instead of the model; the stick
        // goes back before the assert, so a failure does not leave the wand held.
        hold("customnpcs:wand");
        DRAWN.clear();
        renderer.func_192841_a(tile, 0, 0, 0, 1, -1, 1);
        hold("minecraft:stick");
        assertEquals(Arrays.asList("scripted block", "text hello"), DRAWN);

        call(block, "clearObjModel");
        DRAWN.clear();
        renderer.func_192841_a(tile, 0, 0, 0, 1, -1, 1);
        assertEquals(Arrays.asList("scripted block", "text hello"), DRAWN);
        // ObjConfig.read leaves a config untouched when ObjPath is missing (see ObjConfigTest), so
        // the already loaded tile losing its model here depends on the tile's own load step, not
        // on read alone.
        NBTTagCompound plain = tile.getDisplayNBT(new NBTTagCompound());
        assertFalse(plain.func_74764_b("ObjPath"));
        loaded.setDisplayNBT(plain);
        assertFalse(((IObjHolder) loaded).getObjConfig().hasModel());
    }

    @Test
    void scriptedItemKeepsItsObjAndIsDrawnAsIt() throws Exception {
        ItemStack stack = new ItemStack("customnpcs:scripted_item");
        ItemScriptedWrapper item = (ItemScriptedWrapper) NpcAPI.Instance().getIItemStack(stack);
        // The API must hand back one wrapper per stack, since a wrapper built directly on the
        // stack starts without the model, as the check further down shows.
        assertSame(item, NpcAPI.Instance().getIItemStack(stack));
        call(item, "setObjModel", "test:models/cube.obj");
        call(item, "setObjGuiOffset", 1f, 2f);
        call(item, "setObjGuiScale", 3f, 4f);
        call(item, "setObjOffset", 5f, 6f, 7f);
        // The four-argument form with false turns vanilla armor off; the three-argument call after
        // it must turn it back on, hence true at the end of the expected list.
        call(item, "setObjArmorOffset", 1f, 1f, 1f, false);
        assertFalse((Boolean) call(item, "getObjShowVanillaArmor"));
        call(item, "setObjArmorOffset", 8f, 9f, 10f);
        assertTrue(item.updateClient);
        assertEquals(Arrays.asList(1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f, true),
                Arrays.asList(call(item, "getObjGuiOffsetX"), call(item, "getObjGuiOffsetY"),
                        call(item, "getObjGuiScaleX"), call(item, "getObjGuiScaleY"), call(item, "getObjOffsetX"),
                        call(item, "getObjOffsetY"), call(item, "getObjOffsetZ"), call(item, "getObjArmorOffsetX"),
                        call(item, "getObjArmorOffsetY"), call(item, "getObjArmorOffsetZ"), call(item, "getObjShowVanillaArmor")));

        // Copying the MC NBT into another wrapper carries the config; NBT from a new wrapper on
        // the same stack has no model and must clear it.
        ItemScriptedWrapper other = new ItemScriptedWrapper(new ItemStack("customnpcs:scripted_item"));
        other.setMCNbt(item.getMCNbt());
        assertEquals(7f, ((IObjHolder) other).getObjConfig().offsetZ);
        other.setMCNbt(new ItemScriptedWrapper(stack).getMCNbt());
        assertFalse(((IObjHolder) other).getObjConfig().hasModel());

        player().func_184201_a(EntityEquipmentSlot.MAINHAND, stack);
        RenderItem items = MC.func_175599_af();
        DRAWN.clear();
        // The held render and the GUI render must each draw the six-vertex model, giving two equal
        // entries.
        items.func_184392_a(stack, player(), ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND, false);
        items.func_180450_b(stack, 0, 0);
        assertEquals(Collections.nCopies(2, "draw 6 test:models/cube.png"), DRAWN);

        ObjConfig own = new ObjConfig();
        own.objPath = "test:models/cube.obj";
        own.texturePath = "test:models/own.png";
        // Data written onto the stack itself takes the place of the wrapper's config, so its own
        // texture is drawn.
        ObjItemData.write(stack, own);
        DRAWN.clear();
        items.func_180450_b(stack, 0, 0);
        assertEquals(Arrays.asList("draw 6 test:models/own.png"), DRAWN);

        // With both the wrapper's model and the stack's data cleared, the GUI falls back to the
        // plain icon entry.
        call(item, "clearObjModel");
        ObjItemData.clear(stack);
        DRAWN.clear();
        items.func_180450_b(stack, 0, 0);
        assertEquals(Arrays.asList("icon customnpcs:scripted_item"), DRAWN);
        // The stack was put in the main hand above, so the stick goes back for later tests.
        hold("minecraft:stick");
    }
}
