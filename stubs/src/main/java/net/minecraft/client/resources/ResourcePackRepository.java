// Stand-in for Minecraft 1.12.2's ResourcePackRepository: every folder and zip in resourcepacks/ is an enabled pack.
package net.minecraft.client.resources;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Packs are listed from the folder when the repository is made and again on each update, in
 * file-name order. The game instead keeps the order the player chose for the enabled packs.
 */
public class ResourcePackRepository {
    private final File dirResourcepacks;
    private final List<Entry> repositoryEntries = new ArrayList<>();

    public ResourcePackRepository(File dirResourcepacks) {
        this.dirResourcepacks = dirResourcepacks;
        func_110611_a();
    }

    /** updateRepositoryEntriesAll: lists the pack folder anew, in name order. */
    public void func_110611_a() {
        repositoryEntries.clear();
        File[] files = dirResourcepacks.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            AbstractResourcePack pack = AbstractResourcePack.of(file);
            if (pack != null) {
                repositoryEntries.add(new Entry(pack));
            }
        }
    }

    /** getRepositoryEntries */
    public List<Entry> func_110613_c() { return repositoryEntries; }

    public class Entry {
        private final IResourcePack reResourcePack;

        private Entry(IResourcePack pack) {
            this.reResourcePack = pack;
        }

        /** getResourcePack */
        public IResourcePack func_110514_c() { return reResourcePack; }
    }
}
