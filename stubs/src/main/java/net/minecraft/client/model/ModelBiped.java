// Stand-in for Minecraft 1.12.2's ModelBiped: its six bones.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    /**
     * These bones hold no boxes, unlike the game's.
     */
    public ModelRenderer field_78116_c = new ModelRenderer(this);
    public ModelRenderer field_78115_e = new ModelRenderer(this);
    public ModelRenderer field_178723_h = new ModelRenderer(this);
    public ModelRenderer field_178724_i = new ModelRenderer(this);
    public ModelRenderer field_178721_j = new ModelRenderer(this);
    public ModelRenderer field_178722_k = new ModelRenderer(this);
}
