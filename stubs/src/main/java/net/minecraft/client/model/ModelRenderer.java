// Stand-in for Minecraft 1.12.2's ModelRenderer, a model's bone.
package net.minecraft.client.model;

public class ModelRenderer {
    public ModelRenderer(ModelBase model) {
    }

    /** postRender: moves GL to the bone, so nothing happens here. */
    public void func_78794_c(float scale) {
    }
}
