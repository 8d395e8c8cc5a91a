package bin.cnpcobj.model;

import net.minecraft.util.ResourceLocation;

/**
 * A parsed, triangulated OBJ model, ready for {@code ObjRenderer}: eight floats per vertex
 * (position 3, uv 2, normal 3), three vertices per triangle, and the bounds of every corner.
 */
public class ObjMesh {

    public final float[] data;
    public final int triangleCount;
    /** Texture from the MTL's map_Kd or the override; null when there is none. */
    public final ResourceLocation texture;
    public final float minX, minY, minZ;
    public final float maxX, maxY, maxZ;

    public ObjMesh(float[] data, int triangleCount, ResourceLocation texture,
                   float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.data = data;
        this.triangleCount = triangleCount;
        this.texture = texture;
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** True when there is nothing to draw, as for the cache's failed-load sentinel. */
    public boolean isEmpty() {
        return triangleCount <= 0 || data.length == 0;
    }
}
