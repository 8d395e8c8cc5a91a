// Stand-in for Minecraft 1.12.2's ITextComponent, holding only what cnpcobj and the host use.
package net.minecraft.util.text;

public interface ITextComponent {
    /** getUnformattedText */
    String func_150260_c();
}
