/*
 * Draws the OBJ model stored on each worn armor item at the matching bones of a biped model. The
 * layer callback checks that the parent renderer's model is a ModelBiped and then calls
 * renderArmor. renderArmor maps each of the four armor slots to its bones. renderSlot reads the
 * stack's config through ObjItemData. For each bone it pushes a matrix, applies the bone's
 * transform and the armor offset, and hands drawing to ObjRenderer. renderArmor and renderSingle
 * are static, so they can also be called without a layer instance.
 */
package bin.cnpcobj.client;

import bin.cnpcobj.CnpcObj;
import bin.cnpcobj.item.ObjItemData;
import bin.cnpcobj.model.ObjConfig;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renders OBJ models attached to armor slots as a {@link LayerRenderer},
 * positioned on the bones of the parent renderer's biped model.
 */
@SideOnly(Side.CLIENT)
public class ObjArmorLayer implements LayerRenderer<EntityLivingBase> {

    /**
     * One sixteenth, passed to each bone's transform, so the model sits where the bone itself is
     * drawn.
     */
    private static final float SCALE = 0.0625f;

    private final RenderLivingBase<?> parent;

    public ObjArmorLayer(RenderLivingBase<?> parent) {
        this.parent = parent;
    }

    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount,
                              float partialTicks, float ageInTicks, float netHeadYaw,
                              float headPitch, float scale) {
        // The model is checked on every frame, so a renderer whose model is not a biped draws
        // nothing.
        if (!(parent.func_177087_b() instanceof ModelBiped)) {
            return;
        }

        renderArmor(entity, (ModelBiped) parent.func_177087_b());
    }

    public static void renderArmor(EntityLivingBase entity, ModelBiped model) {
        if (entity == null || model == null) {
            return;
        }

        // Each bone listed gets its own copy of the model. CHEST draws three times (body and both
        // arms), and LEGS and FEET each draw twice on the same two leg bones.
        renderSlot(entity, EntityEquipmentSlot.HEAD, model.field_78116_c);
        renderSlot(entity, EntityEquipmentSlot.CHEST, model.field_78115_e,
                   model.field_178723_h, model.field_178724_i);
        renderSlot(entity, EntityEquipmentSlot.LEGS, model.field_178721_j, model.field_178722_k);
        renderSlot(entity, EntityEquipmentSlot.FEET, model.field_178721_j, model.field_178722_k);
    }

    public static void renderSingle(EntityLivingBase entity, EntityEquipmentSlot slot,
                                    ModelRenderer bone) {
        renderSlot(entity, slot, bone);
    }

    private static void renderSlot(EntityLivingBase entity, EntityEquipmentSlot slot,
                                   ModelRenderer... bones) {
        ItemStack stack = entity.func_184582_a(slot);
        ObjConfig cfg = ObjItemData.read(stack);
        // An empty slot, or an item with no readable config or no model path, draws nothing.
        if (cfg == null || !cfg.hasModel()) {
            return;
        }

        try {
            // Each bone gets its own push and pop, so a transform from one bone never carries over
            // to the next.
            for (ModelRenderer bone : bones) {
                if (bone == null) {
                    continue;
                }

                GlStateManager.func_179094_E();
                try {
                    bone.func_78794_c(SCALE);
                    // The offset is applied after the bone transform, so it is measured in the
                    // bone's local space.
                    GlStateManager.func_179109_b(cfg.armorOffsetX, cfg.armorOffsetY, cfg.armorOffsetZ);
                    ObjRenderer.render(cfg);
                } finally {
                    // Popped on failure too, so the matrix stack stays balanced.
                    GlStateManager.func_179121_F();
                }
            }
        } catch (Exception e) {
            // Never break vanilla/mod armor over a render error.
            CnpcObj.LOGGER.warn("OBJ armor render failed for slot {}: {}", slot, e.toString());
        }
    }

    @Override
    public boolean func_177142_b() {
        // Not used: we render within the main model's own parts.
        return false;
    }
}
