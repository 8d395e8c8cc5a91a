// Stand-in for Minecraft 1.12.2's SimpleReloadableResourceManager: the enabled packs (last one first),
// then the game's and the mods' own assets on the classpath.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

/**
 * A reload replaces the pack list before any listener runs, so each listener already reads from
 * the new packs.
 */
public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<IResourcePack> packs = new ArrayList<>();
    private final List<IResourceManagerReloadListener> reloadListeners = new ArrayList<>();

    @Override
    public IResource func_110536_a(ResourceLocation location) throws IOException {
        for (int i = packs.size() - 1; i >= 0; i--) {
            if (packs.get(i).func_110589_b(location)) {
                return resource(packs.get(i).func_110590_a(location));
            }
        }
        String name = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        InputStream in = getClass().getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        return resource(in);
    }

    private static IResource resource(InputStream in) {
        return () -> in;
    }

    @Override
    public void func_110541_a(List<IResourcePack> newPacks) {
        packs.clear();
        packs.addAll(newPacks);
        for (IResourceManagerReloadListener listener : reloadListeners) {
            listener.func_110549_a(this);
        }
    }

    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) {
        // Registering only adds the listener here, while the game's manager also calls the
        // listener at once with itself.
        reloadListeners.add(listener);
    }
}
