// Stand-in for Minecraft 1.12.2's Entity, holding only what cnpcobj and the host use.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public int field_70173_aa;
    public boolean field_70158_ak;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    /** setSize */
    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
    }

    /** setPosition */
    public void func_70107_b(double x, double y, double z) {
        // The bounding box is not updated here, while the game's setPosition does update it.
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    /** canBePushed */
    public boolean func_70104_M() { return false; }
}
