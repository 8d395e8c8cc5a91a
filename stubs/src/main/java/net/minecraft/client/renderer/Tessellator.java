// Stand-in for Minecraft 1.12.2's Tessellator: nothing reaches a screen; each draw is recorded in DRAWN
// with its vertex count, the texture bound and whether culling was off, as are the vanilla and
// CustomNPCs drawings that cnpcobj may replace.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class Tessellator {
    public static final List<String> DRAWN = new ArrayList<>();
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    /** getInstance */
    public static Tessellator func_178181_a() { return INSTANCE; }

    /** getBuffer */
    public BufferBuilder func_178180_c() { return buffer; }

    /** draw */
    public void func_78381_a() {
        DRAWN.add("draw " + buffer.vertexCount + " " + Minecraft.func_71410_x().func_110434_K().boundTexture
                + (GlStateManager.cullEnabled ? "" : " nocull"));
        buffer.vertexCount = 0;
        buffer.building = false;
    }
}
