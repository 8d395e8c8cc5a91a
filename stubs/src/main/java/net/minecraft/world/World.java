// Stand-in for Minecraft 1.12.2's World (with Forge's MAX_ENTITY_RADIUS), holding only what cnpcobj uses.
package net.minecraft.world;

public class World {
    public static double MAX_ENTITY_RADIUS = 2.0D;
}
