/*
 * Takes over CNPC's scripted-block rendering at the head of render for tiles that are
 * TileScripted, expose an ObjConfig through IObjHolder and have a model, unless CNPC's own
 * overrideModel reports true. It draws the mesh with ObjRenderer inside a pushed matrix centred on
 * the block and transformed by the tile's rotation and scale. It then draws the tile's text planes
 * through CNPC's shadowed drawText and cancels the original method. A tile that fails any check
 * falls through to CNPC's renderer unchanged.
 */
package bin.cnpcobj.mixin.impl;

import bin.cnpcobj.client.ObjRenderer;
import bin.cnpcobj.mixin.IObjHolder;
import bin.cnpcobj.model.ObjConfig;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.tileentity.TileEntity;

import noppes.npcs.blocks.tiles.TileScripted;
import noppes.npcs.client.renderer.blocks.BlockScriptedRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Renders an OBJ model + text planes for any TileScripted whose {@link IObjHolder#getObjConfig
 * config} points to a model, cancelling CNPC's default rendering for that tile.
 */
@Mixin(BlockScriptedRenderer.class)
public abstract class MixinBlockScriptedRenderer {

    // CNPC's private helpers, shadowed so the OBJ path can reuse them.
    @Shadow(remap = false)
    private boolean overrideModel() {
        // Mixin replaces shadow bodies with the target's real methods, so this throw only runs if
        // that binding does not happen.
        throw new AssertionError();
    }

    @Shadow(remap = false)
    private void drawText(TileScripted.TextPlane t, double x, double y, double z) {
        throw new AssertionError();
    }

    @Inject(
            method = "render",
            at = @At("HEAD"),
            cancellable = true)
    private void cnpcobj$render(
            TileEntity te,
            double x,
            double y,
            double z,
            float partialTicks,
            int blockDamage,
            float alpha,
            CallbackInfo ci) {
        if (!(te instanceof TileScripted)) return;
        TileScripted tile = (TileScripted) te;

        if (!(te instanceof IObjHolder)) return;
        ObjConfig cfg = ((IObjHolder) te).getObjConfig();
        if (!cfg.hasModel()) return;
        // When CNPC's own model override applies, its default rendering path is left to run.
        if (overrideModel()) return;

        GlStateManager.func_179094_E();
        // Translating by half a block puts the origin at the block centre, so the rotations (Y,
        // then X, then Z) and the scale pivot around the middle of the block.
        GlStateManager.func_179137_b(x + 0.5D, y + 0.5D, z + 0.5D);
        RenderHelper.func_74519_b();
        GlStateManager.func_179114_b(tile.rotationY, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(tile.rotationX, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(tile.rotationZ, 0.0F, 0.0F, 1.0F);
        GlStateManager.func_179152_a(tile.scaleX, tile.scaleY, tile.scaleZ);
        ObjRenderer.render(cfg);
        GlStateManager.func_179121_F();

        // Text is drawn after the pop, so drawText gets the raw x/y/z and not the model's rotated
        // and scaled matrix.
        cnpcobj$drawAllText(tile, x, y, z);
        ci.cancel();
    }

    /** Draws each non-empty CNPC text plane via CNPC's private drawText. */
    @Unique
    private void cnpcobj$drawAllText(TileScripted tile, double x, double y, double z) {
        cnpcobj$drawOne(tile.text1, x, y, z);
        cnpcobj$drawOne(tile.text2, x, y, z);
        cnpcobj$drawOne(tile.text3, x, y, z);
        cnpcobj$drawOne(tile.text4, x, y, z);
        cnpcobj$drawOne(tile.text5, x, y, z);
        cnpcobj$drawOne(tile.text6, x, y, z);
    }

    /** Draws one TextPlane if it has text. */
    @Unique
    private void cnpcobj$drawOne(TileScripted.TextPlane plane, double x, double y, double z) {
        if (plane == null || plane.text == null || plane.text.isEmpty()) return;
        drawText(plane, x, y, z);
    }
}
