/*
 * Handles schem copy. It checks that the player has set both corners through PosArgument and
 * builds a Schematic over that region. It then attaches a callback that reports the elapsed time
 * and stores the result as the player's current schematic, and starts the copy.
 */
package fr.lorlaria.schematic.command.schem.argument;

import fr.lorlaria.schematic.command.AbstractArgument;
import fr.lorlaria.schematic.schematic.Schematic;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CopyArgument extends AbstractArgument {

    @Override
    public boolean execute(Player player, String label, String[] args) {
        Location[] locs = PosArgument.locations.get(player.getUniqueId());
        // locs is null if pos was never used, and one slot is null if only one corner was set.
        if(locs == null || locs[0] == null || locs[1] == null) {
            player.sendMessage(ChatColor.RED + "Please define a region with /schem pos 1 and /schem pos 2");
            return false;
        }

        player.sendMessage(ChatColor.GREEN + "Copying schematic...");
        Schematic schematic = new Schematic(locs[0], locs[1]);

        // Attached before copy() is called. Paste and save can see the schematic only once this
        // callback has stored it.
        schematic.onCopy((value) -> {
            if(player.isOnline()) {
                player.sendMessage(ChatColor.GREEN + "Copied schematic in " + value + "ms");
            }

            Schematic.schematics.put(player.getUniqueId(), schematic);
        });

        schematic.copy();
        return false;
    }
}
