// Stand-in for Minecraft 1.12.2's ICommandSender, holding only what cnpcobj and the host use.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
    /** sendMessage */
    void func_145747_a(ITextComponent component);

    /** canUseCommand */
    boolean func_70003_b(int permLevel, String commandName);
}
