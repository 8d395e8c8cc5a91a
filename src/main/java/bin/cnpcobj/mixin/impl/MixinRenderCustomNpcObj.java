/*
 * Replaces the custom NPC renderer's body drawing with an OBJ model when the NPC's model entity is
 * an EntityObjModel and its display carries an ObjConfig. The hook runs at the head of doRender.
 * For such NPCs it draws the model, its armor and the nametag, then cancels the original method.
 * Any other NPC falls through to normal rendering.
 */
package bin.cnpcobj.mixin.impl;

import bin.cnpcobj.client.ObjArmorLayer;
import bin.cnpcobj.client.ObjRenderer;
import bin.cnpcobj.entity.EntityObjModel;
import bin.cnpcobj.mixin.IObjDisplay;
import bin.cnpcobj.model.ObjConfig;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;

import noppes.npcs.client.renderer.RenderCustomNpc;
import noppes.npcs.entity.EntityCustomNpc;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RenderCustomNpc.class)
public abstract class MixinRenderCustomNpcObj {

    @Shadow(remap = false)
    public ModelBiped npcmodel;

    @Inject(method = "doRender(Lnoppes/npcs/entity/EntityCustomNpc;DDDFF)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private void cnpcobj$render(EntityCustomNpc npc, double x, double y, double z,
            float entityYaw, float partialTicks, CallbackInfo ci) {
        // These early returns leave ci uncancelled, so the stock renderer draws the NPC as usual.
        if (npc.modelData == null || npc.display == null) return;
        if (!(npc.modelData.getEntity(npc) instanceof EntityObjModel)) return;
        if (!(npc.display instanceof IObjDisplay)) return;

        ObjConfig cfg = ((IObjDisplay) npc.display).getObjConfig();
        if (cfg.hasModel()) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(x, y, z);
            RenderHelper.func_74519_b();

            // Display size is divided by 5, so a size of 5 gives scale 1.0 and a size of 10
            // doubles the model.
            float size = npc.display.getSize() / 5.0F;
            GlStateManager.func_179152_a(size, size, size); // scale(size,size,size)
            GlStateManager.func_179114_b(180.0F - entityYaw, 0.0F, 1.0F, 0.0F); // rotateY(180-yaw)

            ObjRenderer.render(cfg);
            // Draw the NPC's equipment using the renderer's biped model.
            ObjArmorLayer.renderArmor(npc, npcmodel);
            // Pops the matrix pushed above, so the transforms applied here do not leak into later
            // draws.
            GlStateManager.func_179121_F();
        }

        // Body replaced by the OBJ, but the nametag must still render.
        ((RenderCustomNpc) (Object) this).renderName(npc, x, y, z);
        // Cancelled even when hasModel() is false, so an OBJ NPC without a model shows only its
        // nametag.
        ci.cancel();
    }
}
