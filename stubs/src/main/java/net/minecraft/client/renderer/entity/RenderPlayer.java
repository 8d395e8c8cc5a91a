// Stand-in for Minecraft 1.12.2's RenderPlayer: posts RenderPlayerEvent.Pre, then draws as a living entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends RenderLivingBase<EntityPlayer> {
    public RenderPlayer(RenderManager renderManager) {
        super(renderManager, new ModelBiped(), 0.5F);
        func_177094_a(new LayerBipedArmor(this));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityPlayer entity) {
        return new ResourceLocation("textures/entity/steve.png");
    }

    @Override
    public void func_76986_a(EntityPlayer entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // A cancelled Pre event still draws here, while under Forge cancelling it skips the
        // player's drawing.
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(this));
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }
}
