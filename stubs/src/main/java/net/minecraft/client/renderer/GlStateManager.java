// Stand-in for Minecraft 1.12.2's GlStateManager: there is no GL here, so the calls do nothing
// but keep whether face culling is on and how deep the matrix stack is.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static boolean cullEnabled = true;
    public static int matrixDepth;

    /** pushMatrix */
    public static void func_179094_E() { matrixDepth++; }
    /** popMatrix */
    public static void func_179121_F() { matrixDepth--; }
    public static void func_179137_b(double x, double y, double z) {}
    public static void func_179109_b(float x, float y, float z) {}
    public static void func_179114_b(float angle, float x, float y, float z) {}
    public static void func_179152_a(float x, float y, float z) {}
    public static void func_179091_B() {}
    public static void func_179101_C() {}
    public static void func_179141_d() {}
    public static void func_179118_c() {}
    public static void func_179092_a(int func, float ref) {}
    public static void func_179147_l() {}
    public static void func_187401_a(SourceFactor src, DestFactor dst) {}
    public static void func_179131_c(float r, float g, float b, float a) {}
    public static void func_179098_w() {}

    public static void func_179089_o() { cullEnabled = true; }

    public static void func_179129_p() { cullEnabled = false; }

    public enum SourceFactor { SRC_ALPHA }

    public enum DestFactor { ONE_MINUS_SRC_ALPHA }
}
