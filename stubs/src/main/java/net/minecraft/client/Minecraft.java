// Stand-in for Minecraft 1.12.2's client: a player standing in a world, the resource packs of the game
// directory, and the start, tick, reload and screen steps that Forge and cnpcobj hook into.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.ResourcePackRepository;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public final File field_71412_D;
    public World field_71441_e = new World();
    public EntityPlayerSP field_71439_g = new EntityPlayerSP(field_71441_e);
    public GuiScreen field_71462_r;
    public boolean field_71415_G = true;
    public FontRenderer field_71466_p = new FontRenderer();
    /** Where the mouse is, in GUI pixels of a 427 x 240 screen (854 x 480 at GUI scale 2). */
    public int mouseX;
    public int mouseY;
    private final TextureManager renderEngine = new TextureManager();
    private final RenderItem renderItem = new RenderItem();
    private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
    private final ResourcePackRepository resourcePackRepository;
    private RenderManager renderManager;

    public Minecraft(File gameDir) {
        instance = this;
        this.field_71412_D = gameDir;
        this.resourcePackRepository = new ResourcePackRepository(new File(gameDir, "resourcepacks"));
        field_71439_g.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack("minecraft:stick"));
    }

    /** getMinecraft */
    public static Minecraft func_71410_x() { return instance; }

    /** init: the game's start, with Forge loading the given mods around the render manager's creation. */
    public void func_71384_a(Class<?>... modClasses) throws Exception {
        func_110436_a();
        for (Class<?> modClass : modClasses) {
            Loader.instance().loadMod(modClass);
        }
        Loader.instance().post(new FMLPreInitializationEvent());
        renderManager = new RenderManager();
        Loader.instance().post(new FMLInitializationEvent());
    }

    /** launchIntegratedServer: starts the single-player server, on which mods register their commands. */
    public MinecraftServer launchIntegratedServer() throws Exception {
        MinecraftServer server = new MinecraftServer();
        Loader.instance().post(new FMLServerStartingEvent(server));
        return server;
    }

    /** refreshResources (F3+T): lists the resource packs anew and reloads every listener. */
    public void func_110436_a() {
        resourcePackRepository.func_110611_a();
        List<IResourcePack> packs = new ArrayList<>();
        for (ResourcePackRepository.Entry entry : resourcePackRepository.func_110613_c()) {
            packs.add(entry.func_110514_c());
        }
        resourceManager.func_110541_a(packs);
    }

    /** runTick: the player ages one tick between the START and END tick events. */
    public void func_71407_l() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        field_71439_g.field_70173_aa++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** displayGuiScreen */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            field_71415_G = false;
            screen.func_146280_a(this, 427, 240);
        }
    }

    /** setIngameFocus */
    public void func_71381_h() { field_71415_G = true; }

    /** A left click at (x, y) on the current screen. */
    public void mouseClick(int x, int y) throws IOException {
        mouseX = x;
        mouseY = y;
        if (field_71462_r != null) {
            field_71462_r.func_146274_d();
        }
    }

    /** getResourceManager */
    public IResourceManager func_110442_L() { return resourceManager; }

    /** getTextureManager */
    public TextureManager func_110434_K() { return renderEngine; }

    /** getResourcePackRepository */
    public ResourcePackRepository func_110438_M() { return resourcePackRepository; }

    /** getRenderManager */
    public RenderManager func_175598_ae() { return renderManager; }

    /** getRenderItem */
    public RenderItem func_175599_af() { return renderItem; }
}
