package org.bukkit.command;

/**
 * Stand-in for the Minecraft 1.8.8 server's interface of this name: whoever types a command.
 */
public interface CommandSender {

    void sendMessage(String message);
}
