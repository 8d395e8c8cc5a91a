// Stand-in for Minecraft 1.12.2's RenderLivingBase: draws the main model, then each layer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    protected ModelBase field_77045_g;
    protected List<LayerRenderer<T>> layerRenderers = new ArrayList<>();

    public RenderLivingBase(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        this.field_77045_g = model;
    }

    /** getMainModel */
    public ModelBase func_177087_b() { return field_77045_g; }

    /** addLayer */
    @SuppressWarnings("unchecked")
    public boolean func_177094_a(LayerRenderer<?> layer) { return layerRenderers.add((LayerRenderer<T>) layer); }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        float age = entity.field_70173_aa + partialTicks;
        // Limb swing, head yaw and pitch go in as 0 here, where the game works them out from the
        // entity.
        field_77045_g.func_78088_a(entity, 0, 0, age, 0, 0, 0.0625F);
        for (LayerRenderer<T> layer : layerRenderers) {
            layer.func_177141_a(entity, 0, 0, partialTicks, age, 0, 0, 0.0625F);
        }
    }
}
