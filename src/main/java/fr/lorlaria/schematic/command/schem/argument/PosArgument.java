/*
 * Handles schem pos 1 or 2. It records the player's current location as corner 1 or corner 2 of
 * their selection, which CopyArgument later reads.
 */
package fr.lorlaria.schematic.command.schem.argument;

import fr.lorlaria.schematic.command.AbstractArgument;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PosArgument extends AbstractArgument {

    /**
     * Two slots for each player: index 0 holds position 1 and index 1 holds position 2. This file
     * never removes entries.
     */
    protected static final Map<UUID, Location[]> locations = new HashMap<>();

    @Override
    public boolean execute(Player player, String label, String[] args) {
        if(args.length < 1) {
            player.sendMessage(ChatColor.RED + "Usage: /schem pos <1 or 2>");
            return false;
        }

        // Created before the argument is checked, so an invalid argument still leaves an empty
        // two-slot entry for the player.
        Location[] locs = locations.computeIfAbsent(player.getUniqueId(), (uuid) -> new Location[2]);
        String argument = args[0];
        if(!(argument.equals("1") || argument.equals("2"))) {
            player.sendMessage(ChatColor.RED + "Usage: /schem pos <1 or 2>");
            return false;
        }

        boolean pos1 = argument.equals("1");
        locs[pos1 ? 0 : 1] = player.getLocation();

        player.sendMessage(ChatColor.GREEN + "Sucessfully defined position " + argument + ".");
        return true;
    }
}
