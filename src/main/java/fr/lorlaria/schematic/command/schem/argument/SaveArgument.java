/*
 * Handles schem save. It requires a name and a current schematic from copy or load. It saves under
 * that name and reports the elapsed time through a callback.
 */
package fr.lorlaria.schematic.command.schem.argument;

import fr.lorlaria.schematic.command.AbstractArgument;
import fr.lorlaria.schematic.schematic.Schematic;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SaveArgument extends AbstractArgument {

    @Override
    public boolean execute(Player player, String label, String[] args) {
        if(args.length < 1) {
            player.sendMessage(ChatColor.RED + "Usage: /schem save <name>");
            return false;
        }

        Schematic schematic = Schematic.schematics.get(player.getUniqueId());
        if(schematic == null) {
            player.sendMessage(ChatColor.RED + "Please copy a region first");
            return false;
        }

        // Passed as typed, without the .schematic suffix or folder that LoadArgument adds.
        final String name = args[0];
        player.sendMessage(ChatColor.GREEN + "Saving schematic...");
        // Set before save() is called so it is in place when saving finishes.
        schematic.onSave((value) -> {
            if(player.isOnline()) {
                player.sendMessage(ChatColor.GREEN + "Saved schematic in " + value + "ms");
            }
        });

        schematic.save(name);
        return false;
    }
}
