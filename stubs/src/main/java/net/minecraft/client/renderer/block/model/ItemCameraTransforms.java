// Stand-in for Minecraft 1.12.2's ItemCameraTransforms, holding only what cnpcobj and the host use.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public enum TransformType { FIRST_PERSON_RIGHT_HAND, GROUND, GUI }
}
