// Stand-in for Minecraft 1.12.2's IResourceManager, holding only what cnpcobj uses.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    /** getResource */
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
