// Stand-in for CustomNPCs' ItemStackWrapper, the script-side view of any item stack.
package noppes.npcs.api.wrapper;

import net.minecraft.item.ItemStack;
import noppes.npcs.api.item.IItemStack;

public class ItemStackWrapper implements IItemStack {
    public ItemStackWrapper(ItemStack item) {
    }
}
