// Stand-in for Minecraft 1.12.2's Container: there is no other side to send slot changes to here.
package net.minecraft.inventory;

public class Container {
    /** detectAndSendChanges */
    public void func_75142_b() {
    }
}
