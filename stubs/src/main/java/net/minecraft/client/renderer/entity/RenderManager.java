// Stand-in for Minecraft 1.12.2's RenderManager: a biped mob renderer, the two player renderers, and
// the renderers mods register through Forge's RenderingRegistry.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {
    public Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
    private final Map<String, RenderPlayer> skinMap = new HashMap<>();

    public RenderManager() {
        field_78729_o.put(EntityZombie.class, new RenderBiped<EntityZombie>(this, new ModelBiped(), 0.5F,
                new ResourceLocation("textures/entity/zombie/zombie.png")));
        skinMap.put("default", new RenderPlayer(this));
        skinMap.put("slim", new RenderPlayer(this));
        RenderingRegistry.loadEntityRenderers(this, field_78729_o);
    }

    public Map<String, RenderPlayer> getSkinMap() { return skinMap; }

    /** getEntityRenderObject */
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entity) {
        if (entity instanceof EntityPlayer) {
            // Every player gets "default" here, while the game picks "default" or "slim" by the
            // player's skin.
            return (Render<T>) skinMap.get("default");
        }
        // Only the exact class is looked up, while the game also tries the superclasses.
        return (Render<T>) field_78729_o.get(entity.getClass());
    }

    /** renderEntity */
    public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
        Render<Entity> render = func_78713_a(entity);
        if (render != null) {
            render.func_76986_a(entity, x, y, z, yaw, partialTicks);
        }
    }
}
