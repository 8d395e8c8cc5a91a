// Stand-in for Minecraft 1.12.2's DefaultVertexFormats, holding only what cnpcobj uses.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** POSITION_TEX_NORMAL */
    public static final VertexFormat field_181710_j = new VertexFormat();
}
