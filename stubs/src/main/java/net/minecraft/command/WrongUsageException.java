// Stand-in for Minecraft 1.12.2's WrongUsageException: shown to the sender as "Usage: <message>".
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... replacements) {
        super(message, replacements);
    }
}
