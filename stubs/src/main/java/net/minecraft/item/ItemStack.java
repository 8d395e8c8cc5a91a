// Stand-in for Minecraft 1.12.2's ItemStack: an item name, a count and an NBT tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("minecraft:air", 0);

    /** The item's registry name; the game holds an Item here. */
    public final String item;
    private int count;
    private NBTTagCompound tag;

    public ItemStack(String item) { this(item, 1); }

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() { return this == EMPTY || count <= 0 || "minecraft:air".equals(item); }

    public NBTTagCompound func_77978_p() { return tag; }

    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }
}
