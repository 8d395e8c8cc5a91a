/*
 * Builds a folder pack, a zip pack and a mod asset folder, reloads resources, and checks which
 * files ObjAssetIndex lists per extension and that command completion reads the same index. Only
 * files under assets/<namespace>/models count; the extension key is lowercase while the stored
 * path keeps its case.
 */
package bin.cnpcobj.client;

import static bin.cnpcobj.TestGame.MC;
import static bin.cnpcobj.TestGame.complete;
import static bin.cnpcobj.TestGame.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bin.cnpcobj.CnpcObj;
import bin.cnpcobj.model.ObjAssetIndex;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

class ObjAssetScannerTest {

    @Test
    void reloadIndexesModelsOfPackFoldersZipsAndMods() throws Exception {
        // Paths are indexed in "<namespace>:models/..." form, so this file is expected as
        // fold:models/hat/a.obj.
        write("resourcepacks/folder/assets/fold/models/hat/a.obj", "");
        write("resourcepacks/folder/assets/fold/models/hat/b.MTL", "");
        write("resourcepacks/folder/assets/fold/models/readme.txt", "");
        write("resourcepacks/folder/assets/fold/textures/c.png", "");
        // A file directly under assets has no namespace folder and must stay out of the index.
        write("resourcepacks/folder/assets/root.obj", "");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(MC.field_71412_D, "resourcepacks/zipped.zip")))) {
            // The zip repeats the folder pack's a.obj; the frequency check below expects exactly
            // one entry, so duplicates across packs are merged.
            for (String name : new String[] {"assets/zip/models/z.png", "assets/fold/models/hat/a.obj"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.closeEntry();
            }
        }
        // Writing under the mod's code source location adds assets the reload scans as mod assets;
        // the finally block removes them so later tests see the folder as before.
        File modDir = new File(CnpcObj.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        File modAssets = new File(modDir, "assets/modtest");
        write(new File(modAssets, "models/m.obj"), "");
        try {
            // The new folder pack is not listed before the reload, so the index changes only when
            // resources reload.
            assertFalse(ObjAssetIndex.get(".obj").contains("fold:models/hat/a.obj"));
            MC.func_110436_a();
            List<String> obj = ObjAssetIndex.get(".obj");
            assertEquals(1, Collections.frequency(obj, "fold:models/hat/a.obj"));
            assertTrue(obj.containsAll(Arrays.asList("modtest:models/m.obj", "test:models/cube.obj")));
            assertTrue(ObjAssetIndex.get(".mtl").contains("fold:models/hat/b.MTL"));
            assertTrue(ObjAssetIndex.get(".png").contains("zip:models/z.png"));
            // c.png sits under textures, not models, so it stays out even though .png files are
            // indexed.
            assertFalse(ObjAssetIndex.get(".png").contains("fold:textures/c.png"));
            assertFalse(String.join(" ", obj).contains("root"));
            assertFalse(String.join(" ", ObjAssetIndex.get(".txt")).contains("readme"));
            // Completion for "model fold" gives just the one matching OBJ path.
            assertEquals(Arrays.asList("fold:models/hat/a.obj"), complete("/cnpcobj model fold"));
        } finally {
            // Files go before their folders, since File.delete does not remove a non-empty
            // directory.
            new File(modAssets, "models/m.obj").delete();
            new File(modAssets, "models").delete();
            modAssets.delete();
            new File(modDir, "assets/modtest").delete();
        }
    }
}
