// Stand-in for Minecraft 1.12.2's IBakedModel, used by cnpcobj only as a type.
package net.minecraft.client.renderer.block.model;

public interface IBakedModel {
}
