// Stand-in for CustomNPCs' DataDisplay (the NPC's look): its name, size and hitbox switch, kept in its NBT.
package noppes.npcs.entity.data;

import net.minecraft.nbt.NBTTagCompound;

public class DataDisplay {
    public String name = "Noppes";
    /** 5 is a player's size. */
    public int modelSize = 5;
    public boolean hasHitbox = true;

    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        tag.func_74778_a("Name", name);
        tag.func_74768_a("Size", modelSize);
        tag.func_74757_a("HasHitbox", hasHitbox);
        return tag;
    }

    public void readToNBT(NBTTagCompound tag) {
        name = tag.func_74779_i("Name");
        modelSize = tag.func_74764_b("Size") ? tag.func_74762_e("Size") : 5;
        hasHitbox = !tag.func_74764_b("HasHitbox") || tag.func_74767_n("HasHitbox");
    }

    public int getSize() { return modelSize; }

    public boolean getHasHitbox() { return hasHitbox; }
}
