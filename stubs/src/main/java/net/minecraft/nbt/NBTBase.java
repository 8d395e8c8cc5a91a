// Stand-in for Minecraft 1.12.2's NBTBase, holding only what cnpcobj uses.
package net.minecraft.nbt;

public abstract class NBTBase {
}
