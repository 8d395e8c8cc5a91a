package bin.cnpcobj;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.command.CommandHandler;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

/**
 * The game started once with the mod, as the example start does, in a temporary game directory whose
 * resource pack "base" holds test:models/cube.obj (a quad) with cube.mtl naming cube.png.
 */
public final class TestGame {

    public static final String QUAD = "mtllib cube.mtl\nv 0 0 0\nv 1 0 0\nv 1 1 0\nv 0 1 0\n"
            + "vt 0 0\nvt 1 0\nvt 1 1\nvt 0 1\nf 1/1 2/2 3/3 4/4\n";
    public static final Minecraft MC;
    public static final CommandHandler COMMANDS;

    static {
        try {
            File dir = Files.createTempDirectory("cnpcobj-game").toFile();
            write(new File(dir, "resourcepacks/base/assets/test/models/cube.obj"), QUAD);
            write(new File(dir, "resourcepacks/base/assets/test/models/cube.mtl"), "newmtl m\nmap_Kd cube.png\n");
            write(new File(dir, "resourcepacks/base/assets/test/models/cube.png"), "png");
            MC = new Minecraft(dir);
            MC.func_71384_a(CnpcObj.class);
            COMMANDS = MC.launchIntegratedServer().func_71187_D();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private TestGame() {}

    public static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Writes a file under the game directory. */
    public static File write(String path, String text) throws IOException {
        return write(new File(MC.field_71412_D, path), text);
    }

    public static EntityPlayerSP player() {
        return MC.field_71439_g;
    }

    /** Puts a new stack of the item in the player's main hand. */
    public static ItemStack hold(String item) {
        ItemStack stack = new ItemStack(item);
        player().func_184201_a(EntityEquipmentSlot.MAINHAND, stack);
        return stack;
    }

    /** Runs a chat command as the player and returns the lines the player was sent. */
    public static List<String> run(String command) {
        player().chat.clear();
        COMMANDS.func_71556_a(player(), command);
        return new ArrayList<>(player().chat);
    }

    /** The layers of a living entity renderer, which the game keeps to itself. */
    public static List<?> layers(Object renderer) throws ReflectiveOperationException {
        Field f = RenderLivingBase.class.getDeclaredField("layerRenderers");
        f.setAccessible(true);
        return (List<?>) f.get(renderer);
    }

    public static List<String> complete(String input) {
        return COMMANDS.func_180524_a(player(), input, null);
    }
}
