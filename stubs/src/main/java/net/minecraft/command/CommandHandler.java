// Stand-in for Minecraft 1.12.2's CommandHandler: runs "/name args" for a sender, and tab-completes.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandHandler {
    private final Map<String, ICommand> commands = new TreeMap<>();
    private final MinecraftServer server;

    public CommandHandler(MinecraftServer server) {
        this.server = server;
    }

    /** registerCommand */
    public ICommand func_71560_a(ICommand command) {
        // No aliases are registered here, unlike the game's handler.
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** getCommands */
    public Map<String, ICommand> func_71555_a() { return commands; }

    /** executeCommand: returns 1 when the command ran, 0 otherwise; every error goes to the sender. */
    public int func_71556_a(ICommandSender sender, String rawCommand) {
        String line = rawCommand.startsWith("/") ? rawCommand.substring(1) : rawCommand;
        String[] words = line.split(" ");
        ICommand command = commands.get(words[0]);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        try {
            if (command == null) {
                throw new CommandException("Unknown command. Try /help for a list of commands");
            }
            if (!command.func_184882_a(server, sender)) {
                throw new CommandException("You do not have permission to use this command");
            }
            command.func_184881_a(server, sender, args);
            // The game returns how many times the command ran, which player selectors can make
            // more than one.
            return 1;
        } catch (WrongUsageException e) {
            sender.func_145747_a(new TextComponentString("Usage: " + format(e)));
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentString(format(e)));
        }
        return 0;
    }

    private static String format(CommandException e) {
        return e.getErrorObjects().length == 0 ? e.getMessage() : String.format(e.getMessage(), e.getErrorObjects());
    }

    /** getTabCompletions: command names for the first word, else what the command offers. */
    public List<String> func_180524_a(ICommandSender sender, String input, BlockPos pos) {
        String line = input.startsWith("/") ? input.substring(1) : input;
        String[] words = line.split(" ", -1);
        if (words.length == 1) {
            // All names match here, whatever the permission, while the game offers only the
            // commands the sender may use.
            return CommandBase.func_175762_a(words, commands.keySet());
        }
        ICommand command = commands.get(words[0]);
        if (command == null || !command.func_184882_a(server, sender)) {
            return Collections.emptyList();
        }
        return new ArrayList<>(command.func_184883_a(server, sender, Arrays.copyOfRange(words, 1, words.length), pos));
    }
}
