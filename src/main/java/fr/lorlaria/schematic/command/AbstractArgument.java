/*
 * Base for one schem sub-command, given the player and its arguments.
 */
package fr.lorlaria.schematic.command;

import org.bukkit.entity.Player;

public abstract class AbstractArgument {

    public abstract boolean execute(Player player, String label, String[] args);
}
