package org.bukkit.command;

/**
 * Stand-in for the Minecraft 1.8.8 server's interface of this name.
 */
public interface CommandMap {

    /**
     * Registers the command under its name and aliases, and under each of them with
     * "fallbackPrefix:" in front.
     */
    boolean register(String fallbackPrefix, Command command);

    /**
     * Runs the command that the first word of commandLine names. False when none has that name.
     */
    boolean dispatch(CommandSender sender, String commandLine);
}
