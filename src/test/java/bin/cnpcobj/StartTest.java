/*
 * Checks global state left by TestGame's start: the mod's entity renderer, entity registration,
 * asset index, chat command and armor layer, and that every mixin target class gained woven
 * methods. Nothing here triggers startup itself, so each assertion reads what the shared start
 * already did.
 */
package bin.cnpcobj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bin.cnpcobj.client.ObjArmorLayer;
import bin.cnpcobj.client.ObjModelEntityRenderer;
import bin.cnpcobj.command.ObjItemCommand;
import bin.cnpcobj.entity.EntityObjModel;
import bin.cnpcobj.model.ObjAssetIndex;

import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerArmorBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import noppes.npcs.api.wrapper.BlockScriptedWrapper;
import noppes.npcs.api.wrapper.ItemScriptedWrapper;
import noppes.npcs.api.wrapper.NPCWrapper;
import noppes.npcs.blocks.tiles.TileScripted;
import noppes.npcs.client.gui.model.GuiCreationEntities;
import noppes.npcs.client.renderer.RenderCustomNpc;
import noppes.npcs.client.renderer.blocks.BlockScriptedRenderer;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.entity.data.DataDisplay;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startRegistersEverythingAndWeavesAllMixins() throws Exception {
        assertInstanceOf(ObjModelEntityRenderer.class,
                TestGame.MC.func_175598_ae().field_78729_o.get(EntityObjModel.class));
        EntityRegistry.EntityRegistration entity =
                EntityRegistry.REGISTRATIONS.get(new ResourceLocation("cnpcobj:objmodelentity"));
        assertEquals(EntityObjModel.class, entity.entityClass);
        assertEquals("OBJ Models", entity.entityName);
        assertEquals(0, entity.modId);
        assertEquals(CnpcObj.instance, entity.mod);
        // The three tracking settings are compared as one list so a failure shows all of them
        // together: range 64, update frequency 10, no velocity updates.
        assertEquals(Arrays.asList(64, 10, false), Arrays.asList(entity.trackingRange, entity.updateFrequency, entity.sendsVelocityUpdates));
        // The base pack's quad is already listed before any reload, so the index is filled during
        // start.
        assertTrue(ObjAssetIndex.get(".obj").contains("test:models/cube.obj"));
        assertInstanceOf(ObjItemCommand.class, TestGame.COMMANDS.func_71555_a().get("cnpcobj"));

        RenderPlayer slim = TestGame.MC.func_175598_ae().getSkinMap().get("slim");
        // The layer check runs after a Pre event is posted for the slim renderer, so the layer
        // must be on that renderer once the event has run.
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(slim));
        assertTrue(TestGame.layers(slim).stream().anyMatch(l -> l instanceof ObjArmorLayer));

        // Woven methods carry "cnpcobj$" in their names; each of the eleven targets must have at
        // least one, and the class name is the failure message.
        for (Class<?> target : new Class<?>[] {LayerArmorBase.class, BlockScriptedRenderer.class,
                GuiCreationEntities.class, RenderItem.class, RenderCustomNpc.class, DataDisplay.class,
                EntityNPCInterface.class, ItemScriptedWrapper.class, TileScripted.class,
                NPCWrapper.class, BlockScriptedWrapper.class}) {
            assertTrue(Arrays.stream(target.getDeclaredMethods()).map(Method::getName)
                    .anyMatch(n -> n.contains("cnpcobj$")), target.getName());
        }
        // The negative case: the mod's own command class must have no such method, so the check
        // above cannot pass for any class at all.
        assertFalse(Arrays.stream(ObjItemCommand.class.getDeclaredMethods()).map(Method::getName)
                .anyMatch(n -> n.contains("cnpcobj$")));
    }
}
