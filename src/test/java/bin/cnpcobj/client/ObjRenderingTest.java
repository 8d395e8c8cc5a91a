/*
 * Drives the game's item, entity and armor renderers and ObjRenderer, then reads
 * Tessellator.DRAWN, the text entries the test game records for each draw, to see what was drawn
 * and in what order. OBJ draws appear as "draw <vertex count> <texture>" with "nocull" when
 * culling is off; vanilla drawing appears as "item", "icon" or "armor" entries. DRAWN is shared by
 * every test, so it is emptied before each one and cleared again mid-test where a second phase is
 * checked.
 */
package bin.cnpcobj.client;

import static bin.cnpcobj.TestGame.MC;
import static bin.cnpcobj.TestGame.hold;
import static bin.cnpcobj.TestGame.player;
import static bin.cnpcobj.TestGame.run;
import static net.minecraft.client.renderer.Tessellator.DRAWN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bin.cnpcobj.TestGame;
import bin.cnpcobj.entity.EntityObjModel;
import bin.cnpcobj.model.ObjConfig;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ObjRenderingTest {

    @BeforeEach
    void clearDrawn() {
        DRAWN.clear();
    }

    /**
     * Counts ObjArmorLayer entries on a renderer, so tests can catch the layer being missing or
     * added twice.
     */
    static long objLayers(Object renderer) throws ReflectiveOperationException {
        return TestGame.layers(renderer).stream().filter(l -> l instanceof ObjArmorLayer).count();
    }

    @Test
    void heldItemAndGuiIconAreDrawnAsTheirObj() {
        RenderItem items = MC.func_175599_af();
        ItemStack stack = hold("minecraft:stick");
        // With no OBJ on the stack, the stick draws the vanilla way both in hand and as a GUI
        // icon.
        items.func_184392_a(stack, player(), ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND, false);
        items.func_180450_b(stack, 16, 16);
        assertEquals(Arrays.asList("item minecraft:stick", "icon minecraft:stick"), DRAWN);

        // The commands store the model on the held stick; the quad's four vertices become six, two
        // triangles of three, and its texture cube.png comes from cube.mtl's map_Kd.
        run("/cnpcobj model test:models/cube.obj");
        run("/cnpcobj offset 0 0.5 0");
        run("/cnpcobj guisize 0.5 0.5");
        DRAWN.clear();
        // GROUND is a different transform from the first-person one above, and both it and the GUI
        // icon now draw the OBJ instead of the item.
        items.func_184392_a(stack, player(), ItemCameraTransforms.TransformType.GROUND, false);
        items.func_180450_b(stack, 16, 16);
        assertEquals(Collections.nCopies(2, "draw 6 test:models/cube.png"), DRAWN);
    }

    @Test
    void wornObjArmorIsDrawnOnEachBoneAndMayHideTheVanillaPiece() throws Exception {
        // Each piece gets a texture named after its slot, so the draw counts below tell slots
        // apart even though all share cube.obj.
        String[][] worn = {{"HEAD", "minecraft:iron_helmet"}, {"CHEST", "minecraft:iron_chestplate"},
            {"LEGS", "minecraft:iron_leggings"}, {"FEET", "minecraft:iron_boots"}};
        for (String[] w : worn) {
            ItemStack stack = hold(w[1]);
            run("/cnpcobj model test:models/cube.obj");
            run("/cnpcobj texture test:models/" + w[0].toLowerCase() + ".png");
            // Only the helmet hides its vanilla piece: HEAD gets "vanillaarmor false", the other
            // three true.
            run("/cnpcobj vanillaarmor " + !w[0].equals("HEAD"));
            player().func_184201_a(EntityEquipmentSlot.valueOf(w[0]), stack);
        }
        // The last loop pass left the boots stack in the hand, so a stick replaces it and only
        // worn pieces are drawn.
        hold("minecraft:stick");
        try {
            MC.func_175598_ae().func_188391_a(player(), 0, 0, 0, 0, 1, false);
            // The first three entries are the vanilla pieces, with HEAD absent because it was
            // hidden, so the vanilla armor is drawn before any OBJ armor.
            assertEquals(Arrays.asList("armor CHEST minecraft:iron_chestplate", "armor LEGS minecraft:iron_leggings",
                    "armor FEET minecraft:iron_boots"), DRAWN.subList(0, 3));
            // OBJ draws per slot: HEAD 1, CHEST 3, LEGS 2, FEET 2; with the 3 vanilla entries that
            // makes 3 + 1 + 3 + 2 + 2 = 11, which the size check confirms.
            for (Object[] bones : new Object[][] {{"HEAD", 1}, {"CHEST", 3}, {"LEGS", 2}, {"FEET", 2}}) {
                assertEquals(bones[1], Collections.frequency(DRAWN, "draw 6 test:models/" + bones[0].toString().toLowerCase() + ".png"));
            }
            assertEquals(11, DRAWN.size());
        } finally {
            // Emptying the slots keeps the worn armor from reaching later tests, which share the
            // same player.
            for (String[] w : worn) {
                player().func_184201_a(EntityEquipmentSlot.valueOf(w[0]), ItemStack.EMPTY);
            }
        }
    }

    @Test
    void failedArmorDrawsLeaveTheMatrixStackBalanced() {
        // The helmet stack gets the model, is worn on the head, and the hand then switches to a
        // stick.
        ItemStack stack = hold("minecraft:iron_helmet");
        run("/cnpcobj model test:models/cube.obj");
        player().func_184201_a(EntityEquipmentSlot.HEAD, stack);
        hold("minecraft:stick");
        int depth = GlStateManager.matrixDepth;
        ModelBiped model = new ModelBiped();
        // The head bone's overridden method throws, so the draw fails part-way; renderArmor must
        // still leave matrixDepth where it started.
        model.field_78116_c = new ModelRenderer(model) {
            @Override
            public void func_78794_c(float scale) {
                throw new IllegalStateException("bone");
            }
        };
        try {
            ObjArmorLayer.renderArmor(player(), model);
            assertEquals(depth, GlStateManager.matrixDepth);
            // A draw left unfinished makes the OBJ render itself throw.
            Tessellator.func_178181_a().func_178180_c().func_181668_a(4, DefaultVertexFormats.field_181710_j);
            // The second call uses an intact model, so the failure now comes from the OBJ draw
            // itself, and the depth must again be unchanged.
            ObjArmorLayer.renderArmor(player(), new ModelBiped());
            assertEquals(depth, GlStateManager.matrixDepth);
        } finally {
            // Finishing the open draw keeps the shared buffer usable by later tests.
            Tessellator.func_178181_a().func_78381_a();
            player().func_184201_a(EntityEquipmentSlot.HEAD, ItemStack.EMPTY);
        }
    }

    @Test
    void otherBipedRenderersGetTheLayerOnceOnEveryHundredthTick() throws Exception {
        // The zombie renderer is never rendered here, so any layer it gets comes from ticking.
        Object zombie = MC.func_175598_ae().field_78729_o.get(EntityZombie.class);
        Object objEntity = MC.func_175598_ae().field_78729_o.get(EntityObjModel.class);
        // Ticks until the counter modulo 100 is 99, so the next single tick makes it a multiple of
        // 100.
        while (player().field_70173_aa % 100 != 99) {
            MC.func_71407_l();
        }
        assertEquals(0, objLayers(zombie));
        MC.func_71407_l();
        assertEquals(1, objLayers(zombie));
        // Another hundred ticks and two player renders must leave one layer on each renderer, so
        // repeats add no duplicate, and the OBJ entity renderer gets none.
        for (int i = 0; i < 100; i++) {
            MC.func_71407_l();
        }
        MC.func_175598_ae().func_188391_a(player(), 0, 0, 0, 0, 1, false);
        MC.func_175598_ae().func_188391_a(player(), 0, 0, 0, 0, 1, false);
        assertEquals(1, objLayers(zombie));
        assertEquals(1, objLayers(MC.func_175598_ae().getSkinMap().get("default")));
        assertEquals(0, objLayers(objEntity));
    }

    @Test
    void textureFallsBackToWhiteAndCullingIsRestored() throws Exception {
        // The bare triangle has no mtllib and the config has no texturePath, so the draw falls
        // back to minecraft:textures/misc/white.png.
        TestGame.write(new File(MC.field_71412_D, "resourcepacks/base/assets/test/models/bare.obj"), "v 0 0 0\nv 1 0 0\nv 0 1 0\nf 1 2 3\n");
        ObjConfig c = new ObjConfig();
        c.objPath = "test:models/bare.obj";
        c.cullBackface = false;
        // With cullBackface false the draw is marked "nocull", and culling must be on again once
        // render returns.
        ObjRenderer.render(c);
        assertTrue(GlStateManager.cullEnabled);
        // A texturePath on the config is drawn as given, although no such file exists.
        c.texturePath = "test:models/given.png";
        ObjRenderer.render(c);
        assertEquals(Arrays.asList("draw 3 minecraft:textures/misc/white.png nocull", "draw 3 test:models/given.png nocull"), DRAWN);
    }
}
