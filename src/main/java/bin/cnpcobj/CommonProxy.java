/*
 * Lifecycle hooks for both sides. preInit registers EntityObjModel as cnpcobj:objmodelentity.
 * ClientProxy overrides both hooks and calls these first.
 */
package bin.cnpcobj;

import bin.cnpcobj.entity.EntityObjModel;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {
        // Mod-local entity id 0, tracking range 64, position updates every 10 ticks, and no
        // velocity updates.
        EntityRegistry.registerModEntity(
                new ResourceLocation(CnpcObj.MOD_ID, "objmodelentity"),
                EntityObjModel.class, "OBJ Models",
                0, CnpcObj.instance, 64, 10, false);
    }

    public void init(FMLInitializationEvent event) {
    }
}
