// Stand-in for Minecraft 1.12.2's TileEntity, holding only what cnpcobj uses.
package net.minecraft.tileentity;

public class TileEntity {
}
