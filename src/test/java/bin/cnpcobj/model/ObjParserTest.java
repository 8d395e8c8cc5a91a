/*
 * Writes small OBJ and MTL files into the pack and loads them by resource location, checking
 * triangle count, texture choice, bounds and the packed vertex data. Each corner in mesh.data
 * takes eight floats (position, uv, normal), so a triangle spans 24 and the second one starts at
 * 24. Faces with four corners are split as a fan, v is flipped to 1 - v, and results, failures
 * included, stay cached until the game reloads its resources.
 */
package bin.cnpcobj.model;

import static bin.cnpcobj.TestGame.MC;
import static bin.cnpcobj.TestGame.write;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import bin.cnpcobj.client.ObjModelCache;

import java.io.File;
import java.util.Arrays;

import net.minecraft.util.ResourceLocation;
import org.junit.jupiter.api.Test;

/** Parsing through ObjModelCache, from files in the test game's "base" resource pack. */
class ObjParserTest {

    /**
     * Files written here are reached as test:models/<name>.
     */
    private static final File DIR = new File(MC.field_71412_D, "resourcepacks/base/assets/test/models");

    static ObjConfig cfg(String obj, String mtl, String texture) {
        ObjConfig c = new ObjConfig();
        c.objPath = obj;
        c.mtlPath = mtl;
        c.texturePath = texture;
        return c;
    }

    @Test
    void quadFromAPackGivesTwoTrianglesWithTheMtlTexture() {
        // The config names no texture, so cube.png comes from the model's material.
        ObjMesh mesh = ObjModelCache.get(cfg("test:models/cube.obj", "", ""));
        assertEquals(2, mesh.triangleCount);
        assertEquals(new ResourceLocation("test:models/cube.png"), mesh.texture);
        assertArrayEquals(new float[] {0, 0, 0, 1, 1, 0}, new float[] {mesh.minX, mesh.minY, mesh.minZ, mesh.maxX, mesh.maxY, mesh.maxZ});
        // First corner: position 1, uv (0, 0) flipped to (0, 1), face normal +Z.
        assertArrayEquals(new float[] {0, 0, 0, 0, 1, 0, 0, 1}, Arrays.copyOf(mesh.data, 8));
        // The fan's second triangle is corners 1, 3, 4.
        assertArrayEquals(new float[] {1, 1, 0}, Arrays.copyOfRange(mesh.data, 32, 35));
    }

    @Test
    void faceFormsAndNegativeIndicesResolve() throws Exception {
        // Face one uses the full, the uv-less and the normal-less forms; face two uses negative
        // indices, which count back from the last vertex, so -3, -2, -1 are 1, 2, 3; the indented
        // comment line is skipped.
        write(new File(DIR, "forms.obj"), "v 0 0 0\nv 2 0 0\nv 0 3 0\nvt 0.25 0.75\nvn 1 0 0\n"
                + "  # comment\nf 1/1/1 2//1 3/1\nf -3 -2 -1\n");
        ObjMesh mesh = ObjModelCache.get(cfg("test:models/forms.obj", "", ""));
        assertEquals(2, mesh.triangleCount);
        assertNull(mesh.texture);
        // vt 0.75 is flipped to 1 - 0.75 = 0.25, and the normal is vn 1.
        assertArrayEquals(new float[] {0, 0, 0, 0.25f, 0.25f, 1, 0, 0}, Arrays.copyOfRange(mesh.data, 0, 8));
        // 2//1 has no uv, so it reads as (0, 0).
        assertArrayEquals(new float[] {2, 0, 0, 0, 0, 1, 0, 0}, Arrays.copyOfRange(mesh.data, 8, 16));
        // The third corner has no normal: it gets the face normal.
        assertArrayEquals(new float[] {0, 3, 0, 0.25f, 0.25f, 0, 0, 1}, Arrays.copyOfRange(mesh.data, 16, 24));
        // The face normal is the cross product of (2, 0, 0) and (0, 3, 0), (0, 0, 6), normalised
        // to (0, 0, 1); floats 40 to 47 are the last corner of face two, which has neither uv nor
        // normal.
        assertArrayEquals(new float[] {0, 3, 0, 0, 0, 0, 0, 1}, Arrays.copyOfRange(mesh.data, 40, 48));
        // The bounds span both faces' vertices.
        assertArrayEquals(new float[] {2, 3, 0}, new float[] {mesh.maxX, mesh.maxY, mesh.maxZ});
    }

    @Test
    void textureComesFromConfigThenMtlOverrideThenMtllib() throws Exception {
        write(new File(DIR, "tex.obj"), "mtllib tex.mtl\nv 0 0 0\nv 1 0 0\nv 0 1 0\nf 1 2 3\n");
        // The -s option and its three numbers must be skipped; the bare file name resolves beside
        // the OBJ as test:models/skin.png, while other.mtl's name already has a namespace and is
        // used as given.
        write(new File(DIR, "tex.mtl"), "newmtl a\nmap_Kd -s 1 1 1 skin.png\n");
        write(new File(DIR, "other.mtl"), "newmtl b\nmap_Kd other:textures/o.png\n");
        assertEquals(new ResourceLocation("test:models/skin.png"),
                ObjModelCache.get(cfg("test:models/tex.obj", "", "")).texture);
        assertEquals(new ResourceLocation("other:textures/o.png"),
                ObjModelCache.get(cfg("test:models/tex.obj", "test:models/other.mtl", "")).texture);
        // A texture in the config beats both material files.
        assertEquals(new ResourceLocation("test:models/given.png"),
                ObjModelCache.get(cfg("test:models/tex.obj", "test:models/other.mtl", "test:models/given.png")).texture);
    }

    @Test
    void failuresStayCachedUntilReload() throws Exception {
        // Two vertices and no face give no mesh.
        write(new File(DIR, "flat.obj"), "v 0 0 0\nv 1 0 0\n");
        assertNull(ObjModelCache.get(cfg("test:models/flat.obj", "", "")));
        // late.obj is missing when first asked for; writing it later is not enough, because the
        // null stays cached until refreshResources reloads every listener.
        assertNull(ObjModelCache.get(cfg("test:models/late.obj", "", "")));
        write(new File(DIR, "late.obj"), "v 0 0 0\nv 1 0 0\nv 0 1 0\nf 1 2 3\n");
        assertNull(ObjModelCache.get(cfg("test:models/late.obj", "", "")));
        MC.func_110436_a();
        assertNotNull(ObjModelCache.get(cfg("test:models/late.obj", "", "")));
    }
}
