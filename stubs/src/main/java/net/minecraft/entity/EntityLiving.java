// Stand-in for Minecraft 1.12.2's EntityLiving, holding only what cnpcobj uses.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityLiving(World world) {
        super(world);
    }

    /** canDespawn */
    protected boolean func_70692_ba() { return true; }
}
