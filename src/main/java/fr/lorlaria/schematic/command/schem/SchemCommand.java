/*
 * Defines the schematic command with the alias schem. Run with no sub-command, it prints a help
 * list. The arguments method maps five sub-command words to their handler objects. That method
 * builds a new map with new handler instances each time it is called, so no handler state is kept
 * in this class.
 */
package fr.lorlaria.schematic.command.schem;

import fr.lorlaria.schematic.command.AbstractArgument;
import fr.lorlaria.schematic.command.AbstractCommand;
import fr.lorlaria.schematic.command.schem.argument.CopyArgument;
import fr.lorlaria.schematic.command.schem.argument.LoadArgument;
import fr.lorlaria.schematic.command.schem.argument.PasteArgument;
import fr.lorlaria.schematic.command.schem.argument.PosArgument;
import fr.lorlaria.schematic.command.schem.argument.SaveArgument;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class SchemCommand extends AbstractCommand {

    public SchemCommand() {
        super("schematic");
        this.setAliases(Collections.singletonList("schem"));
    }

    /**
     * Prints one line for each of the five sub-commands and always returns true, whatever the
     * sender or arguments.
     */
    @Override
    public boolean runCommand(CommandSender sender, String label, String[] args) {
        sender.sendMessage(ChatColor.GREEN + "Schematic Commands:");
        sender.sendMessage(" - " + ChatColor.GREEN + "/schem pos <1 or 2> -> Define position 1 and 2");
        sender.sendMessage(" - " + ChatColor.GREEN + "/schem copy -> Copy your schematic");
        sender.sendMessage(" - " + ChatColor.GREEN + "/schem paste -> Paste your schematic");
        sender.sendMessage(" - " + ChatColor.GREEN + "/schem load <name> -> Load a schematic from a file");
        sender.sendMessage(" - " + ChatColor.GREEN + "/schem save <name> -> Save a schematic in a file");
        return true;
    }

    @Override
    public Map<String, AbstractArgument> arguments() {
        // LinkedHashMap keeps the insertion order pos, copy, paste, save, load, which is the order
        // of the help lines above.
        final Map<String, AbstractArgument> args = new LinkedHashMap<>(5);

        args.put("pos", new PosArgument());
        args.put("copy", new CopyArgument());
        args.put("paste", new PasteArgument());
        args.put("save", new SaveArgument());
        args.put("load", new LoadArgument());

        return args;
    }
}
