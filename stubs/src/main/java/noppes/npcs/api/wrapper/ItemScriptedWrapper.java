// Stand-in for CustomNPCs' ItemScriptedWrapper, the script-side view of a scripted item: its texture, kept in its NBT.
package noppes.npcs.api.wrapper;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemScriptedWrapper extends ItemStackWrapper {
    public boolean updateClient;
    public String texture = "";

    public ItemScriptedWrapper(ItemStack item) {
        super(item);
    }

    public NBTTagCompound getMCNbt() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("Texture", texture);
        return tag;
    }

    public void setMCNbt(NBTTagCompound tag) {
        texture = tag.func_74779_i("Texture");
    }
}
