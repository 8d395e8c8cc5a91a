// Stand-in for Minecraft 1.12.2's FontRenderer: nothing is drawn; every character is 6 pixels wide.
package net.minecraft.client.gui;

public class FontRenderer {
    /** getStringWidth */
    public int func_78256_a(String text) { return text == null ? 0 : text.length() * 6; }
}
