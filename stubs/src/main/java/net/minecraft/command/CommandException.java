// Stand-in for Minecraft 1.12.2's CommandException: its message is shown to the sender, formatted with its objects.
package net.minecraft.command;

public class CommandException extends Exception {
    private final Object[] errorObjects;

    public CommandException(String message, Object... objects) {
        super(message);
        this.errorObjects = objects;
    }

    public Object[] getErrorObjects() { return errorObjects; }
}
