/*
 * Loads an OBJ resource through the client resource manager and flattens it into one interleaved
 * float array for an ObjMesh, along with the triangle count, the texture and the bounding box.
 * parse reads the v, vt, vn, f and mtllib lines in one pass and fan-triangulates each face. It
 * then picks the texture from the overrides or the MTL named in the file. The helpers return null
 * or 0 on bad input instead of throwing, so a broken model yields default data or a null mesh.
 */
package bin.cnpcobj.model;

import bin.cnpcobj.CnpcObj;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ObjParser {

    private ObjParser() {
    }

    /**
     * Parses OBJ/MTL resources.
     *
     * @param mtlOverride optional {@code .mtl} override (may be null)
     * @param texOverride optional texture override (may be null)
     */
    public static ObjMesh parse(ResourceLocation objLoc, ResourceLocation mtlOverride, ResourceLocation texOverride) {
        // Each triangle stores three v/vt/vn index triples, 9 ints, kept 1-based for get, with 0
        // meaning absent.
        List<float[]> positions = new ArrayList<>();
        List<float[]> uvs = new ArrayList<>();
        List<float[]> normals = new ArrayList<>();
        List<int[]> triangles = new ArrayList<>();
        String mtllib = null;

        InputStream in = null;
        try {
            IResource res = Minecraft.func_71410_x().func_110442_L().func_110536_a(objLoc);
            in = res.func_110527_b();
            BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = br.readLine()) != null) {
                line = line.trim();
                // Other statements such as o, g, s and usemtl match no branch and are ignored.
                if (line.isEmpty() || line.charAt(0) == '#') {
                    continue;
                }
                if (line.startsWith("v ")) {
                    String[] p = line.split("\\s+");
                    // Lines with too few numbers are dropped, extra components are ignored, and an
                    // unparsable number becomes 0.
                    if (p.length >= 4) {
                        positions.add(new float[]{f(p[1]), f(p[2]), f(p[3])});
                    }
                } else if (line.startsWith("vt ")) {
                    String[] p = line.split("\\s+");
                    if (p.length >= 3) {
                        uvs.add(new float[]{f(p[1]), f(p[2])});
                    }
                } else if (line.startsWith("vn ")) {
                    String[] p = line.split("\\s+");
                    if (p.length >= 4) {
                        normals.add(new float[]{f(p[1]), f(p[2]), f(p[3])});
                    }
                } else if (line.startsWith("f ")) {
                    String[] p = line.substring(2).trim().split("\\s+");
                    if (p.length < 3) {
                        continue;
                    }
                    // Indices are resolved against the counts read so far, which is what makes
                    // negative relative indices point at earlier data.
                    int[][] verts = new int[p.length][];
                    for (int i = 0; i < p.length; i++) {
                        verts[i] = faceVertex(p[i], positions.size(), uvs.size(), normals.size());
                    }
                    // Fan around the first vertex: the quad 1 2 3 4 gives (1,2,3) and (1,3,4), and
                    // an n-gon gives n-2 triangles.
                    for (int i = 1; i + 1 < p.length; i++) {
                        triangles.add(new int[]{
                                verts[0][0], verts[0][1], verts[0][2],
                                verts[i][0], verts[i][1], verts[i][2],
                                verts[i + 1][0], verts[i + 1][1], verts[i + 1][2]
                        });
                    }
                } else if (line.startsWith("mtllib ")) {
                    mtllib = line.substring(7).trim();
                }
            }
        } catch (Exception e) {
            CnpcObj.LOGGER.warn("Failed to read OBJ {}: {}", objLoc, e.toString());
            // Any exception while opening or reading makes the whole parse return null.
            return null;
        } finally {
            close(in);
        }

        if (triangles.isEmpty()) {
            CnpcObj.LOGGER.warn("OBJ has no faces: {}", objLoc);
            return null;
        }

        // Order of choice is texOverride, then mtlOverride's first resolvable map_Kd, then that of
        // the mtllib file beside the OBJ; a given mtlOverride means mtllib is never used, and
        // texture stays null if nothing resolves.
        ResourceLocation texture = texOverride;
        if (texture == null) {
            ResourceLocation mtlLoc = mtlOverride;
            if (mtlLoc == null && mtllib != null) {
                mtlLoc = sibling(objLoc, mtllib);
            }
            if (mtlLoc != null) {
                texture = firstMtlTexture(mtlLoc);
            }
        }

        // Eight floats per corner, x y z u v nx ny nz, so 2 triangles take 2*3*8 = 48 floats; w is
        // the write cursor.
        float[] out = new float[triangles.size() * 3 * 8];
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, minZ = Float.MAX_VALUE;
        // Bounds start inverted so that the first corner sets them; triangles is non-empty here,
        // so they always get set.
        float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE, maxZ = -Float.MAX_VALUE;
        int w = 0;
        for (int[] tri : triangles) {
            float[] faceN = null;
            // The flat normal is computed only if some corner has no positive vn index; a corner
            // whose positive index is out of range uses it only when it was computed, and
            // otherwise gets (0,1,0).
            if (tri[2] <= 0 || tri[5] <= 0 || tri[8] <= 0) {
                faceN = faceNormal(positions, tri[0], tri[3], tri[6]);
            }
            for (int k = 0; k < 3; k++) {
                int vi = tri[k * 3];
                int ti = tri[k * 3 + 1];
                int ni = tri[k * 3 + 2];

                float[] pos = get(positions, vi);
                // An out-of-range position becomes the origin, and that origin still counts toward
                // the bounds.
                if (pos == null) pos = new float[]{0, 0, 0};
                out[w++] = pos[0];
                out[w++] = pos[1];
                out[w++] = pos[2];

                float[] uv = get(uvs, ti);
                if (uv == null) {
                    out[w++] = 0f;
                    out[w++] = 0f;
                } else {
                    out[w++] = uv[0];
                    // OBJ V origin is bottom-left; Minecraft UV origin is top-left
                    out[w++] = 1f - uv[1];
                }

                float[] nor = get(normals, ni);
                if (nor == null) {
                    nor = faceN != null ? faceN : new float[]{0, 1, 0};
                }
                out[w++] = nor[0];
                out[w++] = nor[1];
                out[w++] = nor[2];

                minX = Math.min(minX, pos[0]);
                minY = Math.min(minY, pos[1]);
                minZ = Math.min(minZ, pos[2]);
                maxX = Math.max(maxX, pos[0]);
                maxY = Math.max(maxY, pos[1]);
                maxZ = Math.max(maxZ, pos[2]);
            }
        }

        CnpcObj.LOGGER.debug("Loaded OBJ {} (v={}, tris={}, tex={})", objLoc,
                positions.size(), triangles.size(), texture);
        return new ObjMesh(out, triangles.size(), texture, minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** Scans an MTL for a resolvable map_Kd texture of any material. */
    private static ResourceLocation firstMtlTexture(ResourceLocation mtlLoc) {
        // Maps each material to its last map_Kd value; map_Kd lines that come before any newmtl
        // are ignored.
        Map<String, String> byMaterial = new HashMap<>();
        String current = null;
        InputStream in = null;
        try {
            IResource res = Minecraft.func_71410_x().func_110442_L().func_110536_a(mtlLoc);
            in = res.func_110527_b();
            BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = br.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.charAt(0) == '#') {
                    continue;
                }
                if (line.startsWith("newmtl ")) {
                    current = line.substring(7).trim();
                } else if (line.startsWith("map_Kd ") && current != null) {
                    byMaterial.put(current, line.substring(7).trim());
                }
            }
        } catch (Exception e) {
            CnpcObj.LOGGER.warn("Failed to read MTL {}: {}", mtlLoc, e.toString());
            return null;
        } finally {
            close(in);
        }
        // HashMap order is unspecified, so with several textured materials any one that resolves
        // may win, not the first one in the file.
        for (String tex : byMaterial.values()) {
            ResourceLocation loc = toTexture(mtlLoc, tex);
            if (loc != null) {
                return loc;
            }
        }
        return null;
    }

    /** Resolves a map_Kd value to a texture ResourceLocation (strips texture options). */
    private static ResourceLocation toTexture(ResourceLocation mtlLoc, String raw) {
        if (raw == null || raw.isEmpty()) {
            return null;
        }
        String value = raw;
        // For example "-bm 0.5 skin.png" becomes "skin.png"; a leading '-' with no space in the
        // value leaves it whole.
        if (value.charAt(0) == '-') {
            // keep only the last space-separated token as the file name
            int space = value.lastIndexOf(' ');
            if (space >= 0) {
                value = value.substring(space + 1);
            }
        }
        // A colon marks a full domain:path location, which is used as it is rather than relative
        // to the MTL.
        if (value.indexOf(':') >= 0) {
            return tryParse(value);
        }
        return sibling(mtlLoc, value);
    }

    /**
     * Resolves fileName in base's domain and folder, so mymod:models/a.obj with "a.mtl" gives
     * mymod:models/a.mtl; a path with no slash puts the file at the root.
     */
    private static ResourceLocation sibling(ResourceLocation base, String fileName) {
        String path = base.func_110623_a();
        int slash = path.lastIndexOf('/');
        String dir = slash >= 0 ? path.substring(0, slash + 1) : "";
        return tryParse(base.func_110624_b() + ":" + dir + fileName);
    }

    /**
     * Trims the text, then returns null for null or blank text or for any text the
     * ResourceLocation constructor rejects.
     */
    public static ResourceLocation tryParse(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return new ResourceLocation(value.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Cross product (p2-p1) x (p3-p1), normalised: (0,0,0),(1,0,0),(0,1,0) gives (0,0,1). Missing
     * corners, or a length under 1e-6, give (0,1,0).
     */
    private static float[] faceNormal(List<float[]> pos, int a, int b, int c) {
        float[] p1 = get(pos, a);
        float[] p2 = get(pos, b);
        float[] p3 = get(pos, c);
        if (p1 == null || p2 == null || p3 == null) {
            return new float[]{0, 1, 0};
        }
        float ux = p2[0] - p1[0], uy = p2[1] - p1[1], uz = p2[2] - p1[2];
        float vx = p3[0] - p1[0], vy = p3[1] - p1[1], vz = p3[2] - p1[2];
        float nx = uy * vz - uz * vy;
        float ny = uz * vx - ux * vz;
        float nz = ux * vy - uy * vx;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (len < 1.0e-6f) {
            return new float[]{0, 1, 0};
        }
        return new float[]{nx / len, ny / len, nz / len};
    }

    /**
     * Takes a 1-based index; 0, negatives and indices past the end give null instead of throwing.
     */
    private static float[] get(List<float[]> list, int idx1) {
        if (idx1 <= 0 || idx1 > list.size()) {
            return null;
        }
        return list.get(idx1 - 1);
    }

    /** @return {vIndex, vtIndex(or 0), vnIndex(or 0)} each resolving negative indices. */
    private static int[] faceVertex(String token, int vCount, int vtCount, int vnCount) {
        // In "v//vn" the empty middle part yields vt 0, and in "v" alone both vt and vn are 0.
        String[] p = token.split("/");
        int v = index(p.length > 0 ? p[0] : "", vCount);
        int vt = p.length > 1 ? index(p[1], vtCount) : 0;
        int vn = p.length > 2 ? index(p[2], vnCount) : 0;
        return new int[]{v, vt, vn};
    }

    /**
     * Negatives count back from the current end: with 10 entries, -1 gives 10 and -10 gives 1;
     * empty or non-numeric text gives 0.
     */
    private static int index(String s, int size) {
        if (s == null || s.isEmpty()) {
            return 0;
        }
        try {
            int i = Integer.parseInt(s);
            return i < 0 ? size + i + 1 : i;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float f(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Errors from close are swallowed so they cannot replace the outcome of the read that used the
     * stream.
     */
    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }
}
