// Stand-in for Minecraft 1.12.2's CommandBase, holding only what cnpcobj and the host use.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand {
    /** getRequiredPermissionLevel */
    public int func_82362_a() { return 4; }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    /** getListOfStringsMatchingLastWord: the candidates that start with the last argument, ignoring case. */
    public static List<String> func_175762_a(String[] args, Collection<?> candidates) {
        String last = args[args.length - 1].toLowerCase();
        List<String> out = new ArrayList<>();
        // Only full strings are matched, while the game, matching none, retries ResourceLocation
        // candidates by their path.
        for (Object candidate : candidates) {
            String s = String.valueOf(candidate);
            if (s.toLowerCase().startsWith(last)) {
                out.add(s);
            }
        }
        return out;
    }

    /** getCommandSenderAsPlayer */
    public static EntityPlayer func_71521_c(ICommandSender sender) throws CommandException {
        if (sender instanceof EntityPlayer) {
            return (EntityPlayer) sender;
        }
        // The game throws PlayerNotFoundException here, with a translation key.
        throw new CommandException("You must specify which player you wish to perform this action on.");
    }
}
