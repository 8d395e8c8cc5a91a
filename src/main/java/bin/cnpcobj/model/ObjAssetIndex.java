/*
 * Keeps three shared lists of file names, chosen by suffix. set swaps in unmodifiable copies of
 * all three, and the volatile fields let other threads see the new lists. get returns the list for
 * .obj, .mtl or .png, and an empty list for any other suffix, including null.
 */
package bin.cnpcobj.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists of loose asset files usable with the OBJ loader, grouped by suffix.
 */
public final class ObjAssetIndex {

    private ObjAssetIndex() {
    }

    private static volatile List<String> objFiles = Collections.emptyList();
    private static volatile List<String> mtlFiles = Collections.emptyList();
    private static volatile List<String> pngFiles = Collections.emptyList();

    /**
     * Each list is copied, so later changes to the caller's lists are not seen here.
     */
    public static void set(List<String> objs, List<String> mtls, List<String> pngs) {
        objFiles = Collections.unmodifiableList(new ArrayList<>(objs));
        mtlFiles = Collections.unmodifiableList(new ArrayList<>(mtls));
        pngFiles = Collections.unmodifiableList(new ArrayList<>(pngs));
    }

    public static List<String> get(String suffix) {
        if (".obj".equals(suffix)) {
            return objFiles;
        }
        if (".mtl".equals(suffix)) {
            return mtlFiles;
        }
        if (".png".equals(suffix)) {
            return pngFiles;
        }
        return Collections.emptyList();
    }
}
