// Stand-in for Forge 1.12.2's ForgeHooksClient: the camera transform is GL state, so nothing is applied here.
package net.minecraftforge.client;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public class ForgeHooksClient {
    public static IBakedModel handleCameraTransforms(IBakedModel model, ItemCameraTransforms.TransformType type, boolean leftHanded) {
        return model;
    }
}
