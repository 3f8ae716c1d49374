/*
 * Handles schem load. It resolves the name plus .schematic under the plugin's schematics folder
 * and rejects any path that leaves that folder or does not exist. It loads the file into a
 * Schematic, and when loading reports back it stores the result as the player's current schematic
 * for paste.
 */
package fr.lorlaria.schematic.command.schem.argument;

import fr.lorlaria.schematic.SchematicPlugin;
import fr.lorlaria.schematic.command.AbstractArgument;
import fr.lorlaria.schematic.schematic.Schematic;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class LoadArgument extends AbstractArgument {

    @Override
    public boolean execute(Player player, String label, String[] args) {
        if(args.length < 1) {
            player.sendMessage(ChatColor.RED + "Usage: /schem load <name>");
            return false;
        }

        // Only the first argument is used, so "castle" becomes "castle.schematic".
        String name = args[0] + ".schematic";

        File folder = new File(SchematicPlugin.getInstance().getDataFolder(), "schematics");
        // Built by string concatenation, so "../x" gives schematics/../x.schematic, which isInside
        // then rejects because its canonical form lies outside the folder.
        File file = new File(SchematicPlugin.getInstance().getDataFolder(), "schematics" + File.separator + name);
        if(!isInside(folder, file) || !file.exists()) {
            player.sendMessage(ChatColor.RED + "This schematic doesn't exists");
            return false;
        }

        Schematic schematic = new Schematic(file);
        player.sendMessage(ChatColor.GREEN + "Loading schematic...");

        // The callback is set before load() so it is in place when the load finishes.
        schematic.onLoad((value) -> {
            if(player.isOnline()) {
                player.sendMessage(ChatColor.GREEN + "Loaded schematic in " + value + "ms");
                player.sendMessage(ChatColor.GREEN + "Use command /schem paste to paste your schematic.");
            }

            Schematic.schematics.put(player.getUniqueId(), schematic);
        });

        schematic.load();

        return true;
    }

    /**
     * Compares canonical paths, which resolve . and .. segments. The separator appended to the
     * base keeps a sibling folder such as schematics2 from passing the prefix test. Any
     * IOException while resolving counts as outside.
     */
    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
