// Stand-in for Minecraft 1.12.2's BufferBuilder: counts the vertices of the draw being built, and
// refuses to begin a draw while another is still being built, as the game's does.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    int vertexCount;
    boolean building;

    /** begin */
    public void func_181668_a(int glMode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        vertexCount = 0;
    }

    /** pos */
    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }

    /** tex */
    public BufferBuilder func_187315_a(double u, double v) { return this; }

    /** normal */
    public BufferBuilder func_181663_c(float x, float y, float z) { return this; }

    /** endVertex */
    public void func_181675_d() { vertexCount++; }
}
