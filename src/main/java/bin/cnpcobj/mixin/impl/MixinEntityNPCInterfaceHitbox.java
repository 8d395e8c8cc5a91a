package bin.cnpcobj.mixin.impl;

import bin.cnpcobj.entity.EntityObjModel;
import bin.cnpcobj.mixin.IObjDisplay;
import bin.cnpcobj.model.ObjConfig;

import net.minecraft.world.World;

import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Override the NPC hitbox to match the OBJ model's configured width/height.
 *
 * <p>Runs after CNPC's {@code EntityNPCInterface.updateHitbox} and replaces the computed size if
 * our config declares positive values.
 */
@Mixin(EntityNPCInterface.class)
public abstract class MixinEntityNPCInterfaceHitbox {

    @Inject(method = "updateHitbox", at = @At("TAIL"), remap = false)
    private void cnpcobj$hitbox(CallbackInfo ci) {
        EntityNPCInterface self = (EntityNPCInterface) (Object) this;
        // Only custom NPCs carry modelData.
        if (!(self instanceof EntityCustomNpc)) return;
        EntityCustomNpc npc = (EntityCustomNpc) self;
        if (npc.modelData == null || npc.display == null) return;
        // Only NPCs rendered as EntityObjModel get the OBJ hitbox.
        if (!(npc.modelData.getEntity(npc) instanceof EntityObjModel)) return;
        if (!(npc.display instanceof IObjDisplay)) return;
        ObjConfig cfg = ((IObjDisplay) npc.display).getObjConfig();
        // A zero or negative width or height keeps CNPC's computed size.
        if (!cfg.hasModel() || cfg.hitboxWidth <= 0 || cfg.hitboxHeight <= 0) return;
        // NPCs with the hitbox turned off keep whatever CNPC set.
        if (!npc.display.getHasHitbox()) return;
        npc.field_70130_N = cfg.hitboxWidth;
        npc.field_70131_O = cfg.hitboxHeight;
        // This global only grows here and never shrinks. A width of 6 raises it to 3 for every
        // entity from then on.
        if (cfg.hitboxWidth / 2.0F > World.MAX_ENTITY_RADIUS)
            World.MAX_ENTITY_RADIUS = cfg.hitboxWidth / 2.0F;
        // Passed the entity's current coordinates, so the NPC stays put while the new size is
        // applied.
        npc.func_70107_b(npc.field_70165_t, npc.field_70163_u, npc.field_70161_v);
    }
}
