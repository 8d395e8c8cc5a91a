/*
 * Forge entry point for the mod. It loads only after customnpcs. It passes pre-init and init to
 * the proxy for the current side, and registers the ObjItemCommand command each time a server
 * starts.
 */
package bin.cnpcobj;

import bin.cnpcobj.command.ObjItemCommand;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Because of required-after, the mod loader refuses this mod when customnpcs is absent and orders
 * it after customnpcs.
 */
@Mod(modid = CnpcObj.MOD_ID, name = "CNPC OBJ Models", version = CnpcObj.VERSION,
     dependencies = "required-after:customnpcs")
public class CnpcObj {

    public static final String MOD_ID = "cnpcobj";
    public static final String VERSION = "1.0.0";

    /**
     * One logger named after the mod id, shared by the other classes for warnings and debug
     * output.
     */
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    /**
     * Forge fills this before any event handler runs: ClientProxy on the client, CommonProxy on a
     * dedicated server.
     */
    @SidedProxy(clientSide = "bin.cnpcobj.client.ClientProxy",
                serverSide = "bin.cnpcobj.CommonProxy")
    public static CommonProxy proxy;

    @Mod.Instance
    public static CnpcObj instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // A new command instance is registered on every server start, so an integrated server
        // started again in the same session gets it too.
        event.registerServerCommand(new ObjItemCommand());
    }
}
