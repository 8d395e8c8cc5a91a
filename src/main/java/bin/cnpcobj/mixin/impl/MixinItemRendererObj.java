package bin.cnpcobj.mixin.impl;

import bin.cnpcobj.client.ObjRenderer;
import bin.cnpcobj.item.ObjItemData;
import bin.cnpcobj.mixin.IObjHolder;
import bin.cnpcobj.model.ObjConfig;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.item.IItemStack;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Render item stacks holding an OBJ model override, in both 3D hand/world view and 2D GUI view,
 * replacing the normal baked item model with the mesh.
 */
@Mixin(value = RenderItem.class)
public class MixinItemRendererObj {

    // 3D - hand / equipment / world rendering.
    @Inject(
            method = "renderItemModel",
            at = @At("HEAD"),
            cancellable = true)
    private void cnpcobj$render(
            ItemStack stack,
            IBakedModel model,
            ItemCameraTransforms.TransformType transform,
            boolean leftHanded,
            CallbackInfo ci) {
        // Returning without cancelling leaves the normal baked-model rendering in place.
        ObjConfig cfg = cnpcobj$resolve(stack);
        if (cfg == null || !cfg.hasModel()) return;

        GlStateManager.func_179094_E();
        // Apply the baked model's camera transform for this view, as the normal path would.
        if (model != null) ForgeHooksClient.handleCameraTransforms(model, transform, leftHanded);
        GlStateManager.func_179109_b(
                -0.5F, -0.5F, -0.5F); // item center origin -> mesh origin
        // The user offset is applied after centring and after the camera transform, so it is in
        // mesh units.
        GlStateManager.func_179109_b(cfg.offsetX, cfg.offsetY, cfg.offsetZ);
        ObjRenderer.render(cfg);
        // Push and pop must stay paired. Cancel only after the pop.
        GlStateManager.func_179121_F(); // PopMatrix

        ci.cancel();
    }

    // 2D - GUI slot rendering.
    @Inject(
            method = "renderItemModelIntoGUI",
            at = @At("HEAD"),
            cancellable = true)
    private void cnpcobj$renderGui(
            ItemStack stack, int x, int y, IBakedModel model, CallbackInfo ci) {
        ObjConfig cfg = cnpcobj$resolve(stack);
        if (cfg == null || !cfg.hasModel()) return;

        GlStateManager.func_179094_E();
        GlStateManager.func_179091_B(); // EnableRescaleNormal
        GlStateManager.func_179141_d(); // EnableAlpha
        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1F); // AlphaTest
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        // Slot layout: translate to (x, y, 100 + zLevel) and scale to 16 px
        GlStateManager.func_179109_b(x, y, 100.0F + ((RenderItem) (Object) this).field_77023_b);
        GlStateManager.func_179109_b(
                8.0F, 8.0F, 0.0F); // move to center of 16x16 cell
        // Y is flipped because GUI y grows downward.
        GlStateManager.func_179152_a(1.0F, -1.0F, 1.0F);
        // One mesh unit then spans the 16-pixel slot.
        GlStateManager.func_179152_a(16.0F, 16.0F, 16.0F);

        RenderHelper.func_74520_c(); // enable GUI-style lighting for icons
        // Baked GUI transform, then mesh origin (-0.5) and user offset/scale.
        if (model != null)
            ForgeHooksClient.handleCameraTransforms(
                    model, ItemCameraTransforms.TransformType.GUI, false);
        // Same order as the 3D path: baked transform, then mesh origin, then user offset and
        // scale. The GUI offset and scale touch only x and y; z scale stays 1.
        GlStateManager.func_179109_b(-0.5F, -0.5F, -0.5F);
        GlStateManager.func_179109_b(cfg.guiOffsetX, cfg.guiOffsetY, 0.0F);
        GlStateManager.func_179152_a(cfg.guiScaleX, cfg.guiScaleY, 1.0F);
        ObjRenderer.render(cfg);
        RenderHelper.func_74519_b();

        GlStateManager.func_179118_c(); // DisableAlpha
        GlStateManager.func_179101_C(); // DisableRescaleNormal
        GlStateManager.func_179121_F(); // PopMatrix

        ci.cancel();
    }

    /**
     * Look up the OBJ config for the given stack, in priority order:
     *
     * <ol>
     *   <li>{@link ObjItemData} (ItemStack NBT, shared with armor rendering);
     *   <li>{@link IObjHolder} via CNPC's {@link NpcAPI} item wrapper.
     * </ol>
     */
    private static ObjConfig cnpcobj$resolve(ItemStack stack) {
        // Null and empty stacks resolve to null and render normally.
        if (stack == null || stack.func_190926_b()) return null;
        ObjConfig fromTag = ObjItemData.read(stack);
        // The NBT config wins over the wrapper, so a model stored on the stack overrides one set
        // through the API.
        if (fromTag != null) return fromTag;
        // Any exception from the API lookup falls back to normal rendering instead of breaking the
        // render pass.
        try {
            IItemStack wrapper = NpcAPI.Instance().getIItemStack(stack);
            if (!(wrapper instanceof IObjHolder)) return null;
            ObjConfig cfg = ((IObjHolder) wrapper).getObjConfig();
            return cfg.hasModel() ? cfg : null;
        } catch (Exception ignored) {
            return null;
        }
    }
}
