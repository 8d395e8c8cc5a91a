package bin.cnpcobj.client;

import bin.cnpcobj.CnpcObj;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Attaches {@link ObjArmorLayer} to every player/{@code RenderLivingBase} render instance
 * whose main model is a biped, re-scanning the render manager periodically so renderers
 * registered later are picked up too. A weak set prevents double attachment. The reflective
 * {@code layerRenderers} field is located by its mapped name with an obfuscated fallback.
 */
@SideOnly(Side.CLIENT)
public final class ObjLayerAttacher {

    /**
     * Weakly held so a discarded renderer can still be collected. Each renderer is handled at most
     * once.
     */
    private static final Set<Object> PATCHED = Collections.newSetFromMap(new WeakHashMap<>());
    private static Field layersField;
    private static boolean fieldResolved;

    private ObjLayerAttacher() {}

    public static ObjLayerAttacher create() {
        return new ObjLayerAttacher();
    }

    @SubscribeEvent
    public void onRenderPlayer(RenderPlayerEvent.Pre event) {
        // Attach to the player's renderer without waiting for the periodic scan.
        attach(event.getRenderer());
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so the check runs once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        // Without a world and player there is no age to time the rescan by.
        if (mc.field_71441_e == null || mc.field_71439_g == null) {
            return;
        }
        // Rescan once every 100 ticks of the player's age.
        if (mc.field_71439_g.field_70173_aa % 100 != 0) {
            return;
        }

        // At 20 ticks per second the rescan runs about every 5 seconds. Player renderers live in
        // the skin map, not the class map, so both are walked.
        try {
            for (Render<?> render : mc.func_175598_ae().field_78729_o.values()) {
                if (render instanceof RenderLivingBase) {
                    attach((RenderLivingBase<?>) render);
                }
            }
            for (RenderPlayer render : mc.func_175598_ae().getSkinMap().values()) {
                attach(render);
            }
        } catch (Exception e) {
            CnpcObj.LOGGER.warn("Failed to scan renderers for OBJ armor layer: {}", e.toString());
        }
    }

    private static void attach(RenderLivingBase<?> renderer) {
        // A renderer already in the set is skipped whether it got the layer, was not biped, or
        // failed.
        if (renderer == null || PATCHED.contains(renderer)) {
            return;
        }
        // Non-biped renderers are marked too, so later scans do not check them again.
        if (!(renderer.func_177087_b() instanceof ModelBiped)) {
            PATCHED.add(renderer);
            return;
        }

        try {
            @SuppressWarnings("unchecked")
            List<LayerRenderer<EntityLivingBase>> layers =
                    (List<LayerRenderer<EntityLivingBase>>) layersField().get(renderer);
            // A null list leaves the renderer unmarked, so a later scan tries again.
            if (layers != null) {
                // Appended last, so it runs after the renderer's existing layers.
                layers.add(new ObjArmorLayer(renderer));
                PATCHED.add(renderer);
                CnpcObj.LOGGER.debug("Attached OBJ armor layer to {}", renderer.getClass().getName());
            }
        } catch (Exception e) {
            // If the field could not be located, do not retry this renderer every tick.
            PATCHED.add(renderer);
            CnpcObj.LOGGER.warn("Failed to attach OBJ armor layer to {}: {}",
                    renderer.getClass().getName(), e.toString());
        }
    }

    /**
     * Resolves only once. After a failed lookup, every later call throws at once without trying
     * reflection again.
     */
    private static Field layersField() throws Exception {
        if (fieldResolved) {
            if (layersField == null) {
                throw new NoSuchFieldException("layerRenderers");
            }
            return layersField;
        }
        fieldResolved = true;
        // Tries both known names of the field; the first one found is cached.
        for (String name : new String[] {"layerRenderers", "field_177097_h"}) {
            try {
                Field f = RenderLivingBase.class.getDeclaredField(name);
                f.setAccessible(true);
                layersField = f;
                return f;
            } catch (NoSuchFieldException ignored) {
                // try next name
            }
        }
        throw new NoSuchFieldException("layerRenderers / field_177097_h");
    }
}
