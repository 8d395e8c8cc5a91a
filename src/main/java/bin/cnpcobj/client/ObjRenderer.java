package bin.cnpcobj.client;

import bin.cnpcobj.model.ObjConfig;
import bin.cnpcobj.model.ObjMesh;
import bin.cnpcobj.model.ObjParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Renders a single OBJ model in immediate mode: one triangulated {@link BufferBuilder}
 * pass per model, textured with the configured image, the mesh's own texture, or a
 * white fallback.
 *
 * The caller provides the current matrix stack; this method applies scaling and rotation
 * about the model's bounding-box center, then restores the stack.
 */
@SideOnly(Side.CLIENT)
public final class ObjRenderer {

    /** Plain white fallback used only if no image is configured or reachable. */
    private static final ResourceLocation FALLBACK_TEXTURE =
            new ResourceLocation("minecraft", "textures/misc/white.png");

    private ObjRenderer() {}

    /**
     * Render the configured OBJ model around the current coordinate origin. Applies the
     * model's scale and rotation internally.
     *
     * @param cfg The model + image references and transform parameters.
     */
    public static void render(ObjConfig cfg) {
        // A missing, failed or empty model is skipped without touching GL state.
        ObjMesh mesh = ObjModelCache.get(cfg);
        if (mesh == null || mesh.isEmpty()) {
            return;
        }

        // Keeps the transform applied below local to this model.
        GlStateManager.func_179094_E();
        try {
            applyTransform(cfg, mesh);
            draw(mesh, cfg);
        } finally {
            GlStateManager.func_179121_F();
        }
    }

    /**
     * Apply rotation and scale about the mesh's bounding-box center.
     */
    public static void applyTransform(ObjConfig cfg, ObjMesh mesh) {
        // The pivot is the bounding-box center. Example: X from 0 to 2 gives cx = 1, and scaling X
        // by 2 maps 0..2 to -1..3, still centered on 1.
        float cx = (mesh.minX + mesh.maxX) * 0.5f;
        float cy = (mesh.minY + mesh.maxY) * 0.5f;
        float cz = (mesh.minZ + mesh.maxZ) * 0.5f;

        GlStateManager.func_179109_b(cx, cy, cz);

        // Calls go Y, X, Z, then scale. As matrix operations, the scale acts on the vertices
        // first. Reordering changes the result. Zero angles are skipped.
        if (cfg.rotationY != 0.0f) {
            GlStateManager.func_179114_b(cfg.rotationY, 0.0f, 1.0f, 0.0f);
        }
        if (cfg.rotationX != 0.0f) {
            GlStateManager.func_179114_b(cfg.rotationX, 1.0f, 0.0f, 0.0f);
        }
        if (cfg.rotationZ != 0.0f) {
            GlStateManager.func_179114_b(cfg.rotationZ, 0.0f, 0.0f, 1.0f);
        }
        GlStateManager.func_179152_a(cfg.scaleX, cfg.scaleY, cfg.scaleZ);

        GlStateManager.func_179109_b(-cx, -cy, -cz);
    }

    private static void draw(ObjMesh mesh, ObjConfig cfg) {
        ResourceLocation texture = resolveTexture(cfg, mesh);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);

        GlStateManager.func_179098_w();
        GlStateManager.func_179091_B();

        // Turning culling off shows both faces of open or single-sided meshes.
        if (cfg.cullBackface) {
            GlStateManager.func_179089_o();
        } else {
            GlStateManager.func_179129_p();
        }

        // Discard nearly fully transparent texels.
        GlStateManager.func_179141_d();
        // Texels with alpha at or below 0.01 are dropped.
        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.01f);

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_TRIANGLES, DefaultVertexFormats.field_181710_j);

        float[] data = mesh.data;
        // data must hold at least triangleCount * 24 floats. For example, 2 triangles are 6
        // vertices, which is 48 floats.
        int vertexCount = mesh.triangleCount * 3;
        for (int i = 0; i < vertexCount; i++) {
            // Each vertex is 8 floats: position (3), uv (2), normal (3).
            int b = i * 8;
            // The chained calls must follow the order the chosen vertex format expects, and each
            // vertex is ended before the next.
            buffer.func_181662_b(data[b], data[b + 1], data[b + 2])
                  .func_187315_a(data[b + 3], data[b + 4])
                  .func_181663_c(data[b + 5], data[b + 6], data[b + 7])
                  .func_181675_d();
        }

        // After drawing, culling is re-enabled whatever state the caller had it in.
        tessellator.func_78381_a();

        // Restore culling and turn normal rescaling back off.
        GlStateManager.func_179089_o();
        GlStateManager.func_179101_C();
    }

    /**
     * Resolution of the texture to bind: the configured texture path first, then the
     * mesh's own texture, then the white fallback.
     */
    private static ResourceLocation resolveTexture(ObjConfig cfg, ObjMesh mesh) {
        // A configured texture wins over the mesh's own. An unparsable path falls through to the
        // mesh texture.
        if (cfg.texturePath != null && !cfg.texturePath.isEmpty()) {
            ResourceLocation rl = ObjParser.tryParse(cfg.texturePath);
            if (rl != null) {
                return rl;
            }
        }
        if (mesh.texture != null) {
            return mesh.texture;
        }
        return FALLBACK_TEXTURE;
    }
}
