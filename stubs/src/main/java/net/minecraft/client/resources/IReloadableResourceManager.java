// Stand-in for Minecraft 1.12.2's IReloadableResourceManager, holding only what cnpcobj and the host use.
package net.minecraft.client.resources;

import java.util.List;

public interface IReloadableResourceManager extends IResourceManager {
    /** reloadResources */
    void func_110541_a(List<IResourcePack> packs);

    /** registerReloadListener */
    void func_110542_a(IResourceManagerReloadListener listener);
}
