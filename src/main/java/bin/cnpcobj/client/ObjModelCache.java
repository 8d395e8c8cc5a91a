package bin.cnpcobj.client;

import bin.cnpcobj.model.ObjConfig;
import bin.cnpcobj.model.ObjMesh;
import bin.cnpcobj.model.ObjParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client-side cache of parsed {@link ObjMesh} instances, keyed by an ObjConfig's
 * {@link ObjConfig#cacheKey()}. Failed loads are cached as a sentinel mesh so a
 * missing resource never retries on every frame. Cleared on resource reload
 * (see {@link bin.cnpcobj.client.ClientProxy}) so a re-edited {@code .obj} is
 * picked up without restarting the game.
 */
@SideOnly(Side.CLIENT)
public final class ObjModelCache {

    /**
     * Empty sentinel stored for failed loads. get maps it back to null so callers never receive
     * it.
     */
    private static final ObjMesh MISSING = new ObjMesh(new float[0], 0, null, 0, 0, 0, 0, 0, 0);

    private static final Map<String, ObjMesh> CACHE = new ConcurrentHashMap<>();

    private ObjModelCache() {}

    /**
     * Get (parsing on first use) the mesh for a config, or {@code null} if it has no model
     * or failed to load.
     */
    public static ObjMesh get(ObjConfig cfg) {
        if (cfg == null || !cfg.hasModel()) {
            return null;
        }

        String key = cfg.cacheKey();
        ObjMesh mesh = CACHE.get(key);
        if (mesh == null) {
            mesh = load(cfg);
            CACHE.put(key, mesh);
        }
        return mesh == MISSING ? null : mesh;
    }

    private static ObjMesh load(ObjConfig cfg) {
        ResourceLocation objLoc = ObjParser.tryParse(cfg.objPath);
        // Without a parsable obj path nothing is parsed, and the failure stays cached until the
        // next clear.
        if (objLoc == null) {
            return MISSING;
        }
        // mtl/texture locations may be missing; parsing proceeds without them.
        ResourceLocation mtlLoc = ObjParser.tryParse(cfg.mtlPath);
        ResourceLocation textureLoc = ObjParser.tryParse(cfg.texturePath);
        ObjMesh mesh = ObjParser.parse(objLoc, mtlLoc, textureLoc);
        return mesh == null ? MISSING : mesh;
    }

    /** Drop all cached models (called on resource reload). */
    public static void clear() {
        // Also drops cached failures, so missing assets are retried after a reload.
        CACHE.clear();
    }
}
