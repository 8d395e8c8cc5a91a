// Stand-in for CustomNPCs' NpcAPI: one wrapper per stack, a scripted-item wrapper for its scripted item.
package noppes.npcs.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.item.ItemStack;
import noppes.npcs.api.item.IItemStack;
import noppes.npcs.api.wrapper.ItemScriptedWrapper;
import noppes.npcs.api.wrapper.ItemStackWrapper;

public class NpcAPI {
    private static final NpcAPI INSTANCE = new NpcAPI();
    private final Map<ItemStack, IItemStack> wrappers = new WeakHashMap<>();

    public static NpcAPI Instance() { return INSTANCE; }

    public IItemStack getIItemStack(ItemStack stack) {
        return wrappers.computeIfAbsent(stack, s -> "customnpcs:scripted_item".equals(s.item)
                ? new ItemScriptedWrapper(s) : new ItemStackWrapper(s));
    }
}
