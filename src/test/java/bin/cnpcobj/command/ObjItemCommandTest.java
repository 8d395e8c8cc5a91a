/*
 * Runs /cnpcobj as the player on a held stack and checks each subcommand's effect on the stack's
 * stored ObjConfig, the chat replies, and tab completion. Error cases reply with a single line and
 * leave the stack without OBJ data.
 */
package bin.cnpcobj.command;

import static bin.cnpcobj.TestGame.complete;
import static bin.cnpcobj.TestGame.hold;
import static bin.cnpcobj.TestGame.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bin.cnpcobj.item.ObjItemData;
import bin.cnpcobj.model.ObjConfig;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;

class ObjItemCommandTest {

    /**
     * Reply for a missing or unknown subcommand; it names thirteen subcommands, the same count
     * completion offers for an empty argument.
     */
    private static final String USAGE = "Usage: /cnpcobj <model|mtl|texture|scale|rotation|guipos|guisize|offset"
            + "|armoroffset|vanillaarmor|cull|clear|info> ...";

    @Test
    void everySubcommandStoresIntoTheHeldStack() {
        ItemStack stack = hold("minecraft:diamond_sword");
        // The inner space in "my car.obj" survives, so the arguments after "model" are joined back
        // into one path.
        assertEquals(Arrays.asList("[cnpcobj] 已为主手物品设置 OBJ：test:models/my car.obj"),
                run("/cnpcobj model test:models/my car.obj"));
        run("/cnpcobj mtl test:models/a.mtl");
        run("/cnpcobj texture test:models/a.png");
        // Scale is echoed with three decimals: 1 2 3 becomes 1.000 / 2.000 / 3.000.
        assertEquals(Arrays.asList("[cnpcobj] 缩放已设为 1.000 / 2.000 / 3.000"), run("/cnpcobj scale 1 2 3"));
        run("/cnpcobj rotation 10 20 30");
        run("/cnpcobj guipos 0.1 0.2");
        run("/cnpcobj guisize 2 3");
        run("/cnpcobj offset 4 5 6");
        run("/cnpcobj cull false");
        run("/cnpcobj armoroffset 7 8 9");
        ObjConfig c = ObjItemData.read(stack);
        assertEquals("test:models/my car.obj", c.objPath);
        assertEquals("test:models/a.mtl", c.mtlPath);
        assertEquals("test:models/a.png", c.texturePath);
        // All sixteen numbers are compared as one list so a field mix-up shows in a single
        // failure.
        assertEquals(Arrays.asList(1f, 2f, 3f, 10f, 20f, 30f, 0.1f, 0.2f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f),
                Arrays.asList(c.scaleX, c.scaleY, c.scaleZ, c.rotationX, c.rotationY, c.rotationZ,
                        c.guiOffsetX, c.guiOffsetY, c.guiScaleX, c.guiScaleY, c.offsetX, c.offsetY, c.offsetZ,
                        c.armorOffsetX, c.armorOffsetY, c.armorOffsetZ));
        // No vanillaarmor command has run yet, so true here is the default.
        assertTrue(c.showVanillaArmor);
        assertFalse(c.cullBackface);

        // armoroffset accepts an optional fourth argument that sets showVanillaArmor, here to
        // false.
        run("/cnpcobj armoroffset 1 1 1 false");
        assertFalse(ObjItemData.read(stack).showVanillaArmor);
        run("/cnpcobj vanillaarmor true");
        assertTrue(ObjItemData.read(stack).showVanillaArmor);
        // With a model set, info replies with eight chat lines.
        assertEquals(8, run("/cnpcobj info").size());

        assertEquals(Arrays.asList("[cnpcobj] 已清除主手物品的 OBJ 模型"), run("/cnpcobj clear"));
        assertFalse(ObjItemData.has(stack));
        assertEquals(Arrays.asList("[cnpcobj] 主手物品没有 OBJ 模型"), run("/cnpcobj info"));

        // After clear, mtl and scale still create a config on the stack, and setting the model
        // afterwards keeps both values instead of starting anew.
        run("/cnpcobj mtl test:models/a.mtl");
        run("/cnpcobj scale 2 2 2");
        run("/cnpcobj model test:models/cube.obj");
        c = ObjItemData.read(stack);
        assertEquals(Arrays.asList("test:models/a.mtl", 2f), Arrays.asList(c.mtlPath, c.scaleX));
    }

    @Test
    void errorsReachThePlayer() {
        ItemStack stack = hold("minecraft:stick");
        // Each case pairs an input with the one line expected back: too few arguments, an unknown
        // subcommand or an unparsable number.
        String[][] cases = {
            {"/cnpcobj", USAGE},
            {"/cnpcobj spin 1", USAGE},
            {"/cnpcobj model", "Usage: /cnpcobj model <路径>"},
            {"/cnpcobj scale 1 2", "Usage: /cnpcobj scale <x> <y> <z>"},
            {"/cnpcobj guipos 1", "Usage: /cnpcobj guipos <x> <y>"},
            {"/cnpcobj cull", "Usage: /cnpcobj cull <true|false>"},
            {"/cnpcobj scale 1 x 3", "不是合法数字：x"},
        };
        for (String[] c : cases) {
            assertEquals(Collections.singletonList(c[1]), run(c[0]), c[0]);
        }
        assertFalse(ObjItemData.has(stack));

        // With air in the hand, info reports that no item is held.
        hold("minecraft:air");
        assertEquals(Collections.singletonList("主手没有物品"), run("/cnpcobj info"));
    }

    @Test
    void tabCompletion() {
        // Subcommand names complete by prefix, so "sc" gives only scale.
        assertEquals(Arrays.asList("scale"), complete("/cnpcobj sc"));
        assertEquals(13, complete("/cnpcobj ").size());
        // Path arguments complete from ObjAssetIndex by extension: model offers .obj paths, mtl
        // .mtl paths and texture .png paths.
        assertTrue(complete("/cnpcobj model ").contains("test:models/cube.obj"));
        assertEquals(Arrays.asList("test:models/cube.mtl"), complete("/cnpcobj mtl test:models/cube"));
        // Matching ignores case in both the subcommand and the path prefix, while the result keeps
        // the indexed case.
        assertEquals(Arrays.asList("test:models/cube.png"), complete("/cnpcobj TEXTURE TEST:MODELS/CUBE"));
        assertEquals(Arrays.asList("true", "false"), complete("/cnpcobj vanillaarmor "));
        assertEquals(Arrays.asList("false"), complete("/cnpcobj cull f"));
        // Numeric arguments get no suggestions, and neither does an argument after the path.
        assertEquals(Collections.emptyList(), complete("/cnpcobj scale "));
        assertEquals(Collections.emptyList(), complete("/cnpcobj model test:models/cube.obj "));
    }
}
