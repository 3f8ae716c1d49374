package fr.lorlaria.schematic.command;

import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class AbstractCommand extends Command {

    public AbstractCommand(String name) {
        super(name);
    }

    /**
     * The first word picks the subcommand, which gets the words after it. With no word, a word
     * that names no subcommand, or a sender that is not a player, runCommand runs instead.
     */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        AbstractArgument argument = args.length == 0 ? null : this.arguments().get(args[0]);

        if(argument == null || !(sender instanceof Player))
            return this.runCommand(sender, label, args);

        return argument.execute((Player) sender, label, Arrays.copyOfRange(args, 1, args.length));
    }

    public abstract boolean runCommand(CommandSender sender, String label, String[] args);

    /**
     * The subcommands by the word typed after the label.
     */
    public abstract Map<String, AbstractArgument> arguments();
}
