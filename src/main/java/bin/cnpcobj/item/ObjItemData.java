package bin.cnpcobj.item;

import bin.cnpcobj.model.ObjConfig;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Per-ItemStack OBJ model config persisted as a compound sub-tag of the stack's NBT under {@link
 * #TAG}. Read by the armor layer mixin and {@code MixinItemRendererObj}.
 */
public final class ObjItemData {

    /**
     * Static helpers only; never instantiated.
     */
    private ObjItemData() {}

    public static final String TAG = "CnpcObjModel";

    public static boolean has(ItemStack stack) {
        // Null and empty stacks count as having no model, so callers may pass any stack.
        if (stack == null || stack.func_190926_b()) return false;
        NBTTagCompound root = stack.func_77978_p();
        return root != null && root.func_74764_b(TAG);
    }

    /** Returns a new config built from {@code stack}'s NBT, or null if no model is set. */
    public static ObjConfig read(ItemStack stack) {
        if (!has(stack)) return null;
        ObjConfig cfg = new ObjConfig();
        cfg.read(stack.func_77978_p().func_74775_l(TAG));
        // A stored tag whose config has no model reads as null, the same as no tag, so callers
        // never receive an empty config.
        return cfg.hasModel() ? cfg : null;
    }

    /**
     * Resolves the config to operate on: the stored one, even before a model is set, so settings
     * made ahead of the model are kept, or an empty one when none is stored.
     */
    public static ObjConfig readOrNew(ItemStack stack) {
        ObjConfig cfg = new ObjConfig();
        if (has(stack)) cfg.read(stack.func_77978_p().func_74775_l(TAG));
        return cfg;
    }

    public static void write(ItemStack stack, ObjConfig cfg) {
        if (stack == null || stack.func_190926_b()) return;
        NBTTagCompound root = stack.func_77978_p();
        // A stack without a root tag gets a new one attached before the sub-tag is written.
        if (root == null) {
            root = new NBTTagCompound();
            stack.func_77982_d(root);
        }
        // Replaces any earlier sub-tag in full. cfg must be non-null.
        root.func_74782_a(TAG, cfg.save(new NBTTagCompound()));
    }

    public static void clear(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return;
        NBTTagCompound root = stack.func_77978_p();
        // Only this key is removed; other keys in the root tag stay.
        if (root != null) root.func_82580_o(TAG);
    }
}
