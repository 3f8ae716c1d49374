package fr.lorlaria.schematic.util;

import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandUtils {

    /**
     * Registers the command in the server's command map under its name and aliases, with the
     * plug-in's name as the fallback prefix.
     */
    public static void injectCommand(JavaPlugin plugin, Command command) {
        ((CraftServer) plugin.getServer()).getCommandMap().register(plugin.getName(), command);
    }
}
