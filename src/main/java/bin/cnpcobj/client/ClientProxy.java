package bin.cnpcobj.client;

import bin.cnpcobj.CommonProxy;
import bin.cnpcobj.entity.EntityObjModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);

        // Render factories must be registered in preInit, before the render manager builds its
        // renderers.
        RenderingRegistry.registerEntityRenderingHandler(EntityObjModel.class, ObjModelEntityRenderer::new);
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);

        // Drop parsed models on resource reload so a re-edited .obj is picked up without a restart.
        IResourceManager resources = Minecraft.func_71410_x().func_110442_L();
        // Without a reloadable manager no listener is added, so the cache and index stay as built
        // until restart.
        if (resources instanceof IReloadableResourceManager) {
            ((IReloadableResourceManager) resources).func_110542_a(new IResourceManagerReloadListener() {
                @Override
                public void func_110549_a(IResourceManager rm) {
                    // Clear before rescanning so meshes parsed from the old assets are not served
                    // after reload.
                    ObjModelCache.clear();
                    ObjAssetScanner.scan();
                }
            });
        }

        // Build the .obj asset index once now, then keep it fresh on reload via the listener above.
        ObjAssetScanner.scan();

        // Attach the OBJ armor layer to biped renderers.
        MinecraftForge.EVENT_BUS.register(ObjLayerAttacher.create());
    }
}
