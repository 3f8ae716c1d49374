package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: the commands by lower-case label.
 */
public class SimpleCommandMap implements CommandMap {

    private final Map<String, Command> knownCommands = new HashMap<>();

    @Override
    public boolean register(String fallbackPrefix, Command command) {
        List<String> labels = new ArrayList<>(command.getAliases());
        labels.add(0, command.getName());

        // A label taken by an earlier command stays with it; the prefixed label always resolves.
        for (String label : labels) {
            this.knownCommands.putIfAbsent(label.toLowerCase(), command);
            this.knownCommands.put((fallbackPrefix + ":" + label).toLowerCase(), command);
        }
        return true;
    }

    @Override
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = this.knownCommands.get(words[0].toLowerCase());

        if (command == null)
            return false;

        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
