/*
 * Renderer registered for EntityObjModel that draws nothing. Its model has an empty render method,
 * doRender is overridden with an empty body, and the shadow size is zero. The entity texture is
 * only a fixed white image.
 */
package bin.cnpcobj.client;

import bin.cnpcobj.entity.EntityObjModel;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ObjModelEntityRenderer extends RenderLiving<EntityObjModel> {

    /**
     * Returned for every entity because the base class asks for a texture, even though nothing is
     * drawn with it.
     */
    private static final ResourceLocation EMPTY = new ResourceLocation("minecraft", "textures/misc/white.png");

    public ObjModelEntityRenderer(RenderManager renderManager) {
        // The last argument, 0, is the shadow size, so no shadow is cast.
        super(renderManager, new EmptyModel(), 0);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityObjModel entity) {
        return EMPTY;
    }

    /**
     * The empty body skips all of the base class's drawing, including the model and the name
     * label.
     */
    @Override
    public void func_76986_a(EntityObjModel entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    @SideOnly(Side.CLIENT)
    private static class EmptyModel extends ModelBase {
        /**
         * A no-op model body, so any call into this model draws nothing.
         */
        @Override
        public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        }
    }
}
