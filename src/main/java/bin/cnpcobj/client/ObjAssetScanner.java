/*
 * Builds the lists of .obj, .mtl and .png assets that sit under assets/<namespace>/models/. scan
 * first reads every loaded mod's source and then every resource-pack entry in the repository. Each
 * source is walked as a folder or read as a jar/zip archive. accept turns each path into a
 * namespace:path string and files it by extension. The three sets are handed to ObjAssetIndex in
 * one call at the end, replacing the previous index; ClientProxy runs this at init and on each
 * resource reload.
 */
package bin.cnpcobj.client;

import bin.cnpcobj.CnpcObj;
import bin.cnpcobj.model.ObjAssetIndex;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.AbstractResourcePack;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.ResourcePackRepository;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Builds the index of {@code .obj}, {@code .mtl} and {@code .png} assets under
 * {@code assets/<namespace>/models/} by walking the on-disk sources of all loaded mods
 * and of the repository's resource packs, whether they are directories or jar/zip files.
 */
@SideOnly(Side.CLIENT)
public final class ObjAssetScanner {

    /**
     * Only paths whose part after the namespace starts with models/ are indexed.
     */
    private static final String ROOT = "models";

    private ObjAssetScanner() {}

    public static void scan() {
        // Insertion-ordered sets drop an asset seen in more than one source and keep first-seen
        // order, with mods before packs.
        Set<String> obj = new LinkedHashSet<>();
        Set<String> mtl = new LinkedHashSet<>();
        Set<String> png = new LinkedHashSet<>();

        for (ModContainer mod : Loader.instance().getModList()) {
            File source = mod.getSource();
            // A mod with no source file, or one missing on disk, is skipped.
            if (source == null || !source.exists()) {
                continue;
            }
            if (source.isDirectory()) {
                scanDirectory(source, obj, mtl, png);
            } else {
                scanZip(source, obj, mtl, png);
            }
        }

        // A failure here stops the pack scan, but the index is still set with whatever mods and
        // earlier packs produced.
        try {
            for (ResourcePackRepository.Entry entry : Minecraft.func_71410_x().func_110438_M().func_110613_c()) {
                IResourcePack pack = entry.func_110514_c();
                File packFile = packFile(pack);
                if (packFile == null || !packFile.exists()) {
                    continue;
                }
                if (packFile.isDirectory()) {
                    scanDirectory(packFile, obj, mtl, png);
                } else {
                    scanZip(packFile, obj, mtl, png);
                }
            }
        } catch (Exception e) {
            CnpcObj.LOGGER.warn("Failed to scan resource packs: {}", e.toString());
        }

        // The sets are copied into new lists before they are stored.
        ObjAssetIndex.set(new ArrayList<>(obj), new ArrayList<>(mtl), new ArrayList<>(png));
        CnpcObj.LOGGER.debug("OBJ asset index: {} obj, {} mtl, {} png", obj.size(), mtl.size(), png.size());
    }

    /** Best-effort reflective read of AbstractResourcePack#resourcePackFile. */
    private static File packFile(IResourcePack pack) {
        try {
            // Any pack that is not an AbstractResourcePack makes field.get throw, so the method
            // returns null and the caller skips that pack.
            Field field = AbstractResourcePack.class.getDeclaredField("resourcePackFile");
            field.setAccessible(true);
            Object value = field.get(pack);
            return value instanceof File ? (File) value : null;
        } catch (Exception ignored) {
            return null;
        }
    }

    private static void scanZip(File file, Set<String> obj, Set<String> mtl, Set<String> png) {
        String name = file.getName().toLowerCase();
        // Only .jar and .zip files are opened, so other single-file sources add nothing.
        if (!name.endsWith(".jar") && !name.endsWith(".zip")) {
            return;
        }
        ZipFile zip = null;
        try {
            zip = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                // Zip entry names are already rooted at the archive top, for example
                // assets/foo/models/a.obj, so they go straight to accept.
                accept(entries.nextElement().getName(), obj, mtl, png);
            }
        } catch (Exception ignored) {
            // Not a readable zip (or corrupt); skip.
        } finally {
            // The archive is closed even when reading fails part way, and errors on close are
            // ignored.
            if (zip != null) {
                try {
                    zip.close();
                } catch (Exception ignored) {}
            }
        }
    }

    private static void scanDirectory(File root, Set<String> obj, Set<String> mtl, Set<String> png) {
        // For a folder source only its assets subfolder is walked; without one the source adds
        // nothing.
        File assets = new File(root, "assets");
        if (!assets.isDirectory()) {
            return;
        }
        // The prefix makes folder paths take the same assets/... form as zip entry names, so
        // accept handles both alike.
        walk(assets, "assets/", obj, mtl, png, 0);
    }

    private static void walk(File dir, String prefix, Set<String> obj, Set<String> mtl,
                             Set<String> png, int depth) {
        // Recursion stops below 12 folder levels under assets, so deeper files are never indexed.
        if (depth > 12) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles gives null when the folder cannot be read, and that branch is then skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                walk(child, prefix + child.getName() + "/", obj, mtl, png, depth + 1);
            } else {
                accept(prefix + child.getName(), obj, mtl, png);
            }
        }
    }

    private static void accept(String entry, Set<String> obj, Set<String> mtl, Set<String> png) {
        // Backslash separators are turned into forward slashes before matching.
        String path = entry.replace('\\', '/');
        if (!path.startsWith("assets/")) {
            return;
        }

        String lower = path.toLowerCase();
        Set<String> target;
        if (lower.endsWith(".obj")) {
            target = obj;
        } else if (lower.endsWith(".mtl")) {
            target = mtl;
        } else if (lower.endsWith(".png")) {
            target = png;
        } else {
            return;
        }

        // path = assets/<namespace>/<rest>; keep only entries under <namespace>/models/.
        String rest = path.substring("assets/".length());
        int slash = rest.indexOf('/');
        // A path with no namespace folder is rejected: assets/x.obj gives -1, and assets//x.obj
        // gives 0.
        if (slash <= 0) {
            return;
        }
        String namespace = rest.substring(0, slash);
        String resPath = rest.substring(slash + 1);
        // Example: assets/foo/models/obj/hat.obj gives namespace foo and resPath
        // models/obj/hat.obj, stored as foo:models/obj/hat.obj. By contrast,
        // assets/foo/textures/a.png stops here.
        if (!resPath.startsWith(ROOT + "/")) {
            return;
        }

        target.add(namespace + ":" + resPath);
    }
}
