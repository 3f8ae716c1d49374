/*
 * Handles schem paste with an optional option argument. It takes the player's current schematic
 * from copy or load and picks the paste options. It pastes at the player's present location and
 * reports the elapsed time through a callback.
 */
package fr.lorlaria.schematic.command.schem.argument;

import fr.lorlaria.schematic.command.AbstractArgument;
import fr.lorlaria.schematic.schematic.PasteOptions;
import fr.lorlaria.schematic.schematic.Schematic;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class PasteArgument extends AbstractArgument {

    @Override
    public boolean execute(Player player, String label, String[] args) {
        final Schematic schematic = Schematic.schematics.get(player.getUniqueId());
        if(schematic == null) {
            player.sendMessage(ChatColor.RED + "Please copy a region first");
            return false;
        }

        // Used when no option argument is given.
        PasteOptions options = PasteOptions.NO_AIR;
        if(args.length > 0) {
            // Turns the typed spelling into a constant name, so "rotate-and-copy-air" becomes
            // "ROTATE_AND_COPY_AIR".
            String optionName = args[0].toUpperCase().replaceAll("-", "_");

            try {
                // valueOf throws for a name that matches no option, and any exception here is
                // reported as a bad option.
                options = PasteOptions.valueOf(optionName);
            }catch (Exception e) {
                player.sendMessage(ChatColor.RED + "Please enter a correct option: no-air, copy-air, rotate, rotate-and-copy-air");
                return false;
            }
        }

        player.sendMessage(ChatColor.GREEN + "Pasting schematic...");
        // Set before paste() is called and only sends the timing message.
        schematic.onPaste((value) -> {
            if(player.isOnline()) {
                player.sendMessage(ChatColor.GREEN + "Pasted schematic in " + value + "ms");
            }
        });

        schematic.paste(player.getLocation(), options);
        return true;
    }
}
