// Stand-in for Minecraft 1.12.2's RenderHelper: lighting is GL state, so the calls do nothing here.
package net.minecraft.client.renderer;

public class RenderHelper {
    /** enableStandardItemLighting */
    public static void func_74519_b() {}

    /** enableGUIStandardItemLighting */
    public static void func_74520_c() {}
}
