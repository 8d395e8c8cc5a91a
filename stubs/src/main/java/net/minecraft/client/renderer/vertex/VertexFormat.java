// Stand-in for Minecraft 1.12.2's VertexFormat, used by cnpcobj only as a value.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
