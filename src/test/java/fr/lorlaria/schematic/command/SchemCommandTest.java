/*
 * Drives the schem command through ExampleServer, mostly as the online player and once as a sender
 * that is not a player, and compares the printed lines with the help list, the pos confirmations
 * and the usage line. Each test starts from a new server in its own temporary folder, built by
 * start.
 */
package fr.lorlaria.schematic.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SchemCommandTest {

    /**
     * The lines are compared as a whole list in this order, so a changed, added or reordered help
     * line fails every assertion that uses it.
     */
    static final List<String> HELP = Arrays.asList(
            ChatColor.GREEN + "Schematic Commands:",
            " - " + ChatColor.GREEN + "/schem pos <1 or 2> -> Define position 1 and 2",
            " - " + ChatColor.GREEN + "/schem copy -> Copy your schematic",
            " - " + ChatColor.GREEN + "/schem paste -> Paste your schematic",
            " - " + ChatColor.GREEN + "/schem load <name> -> Load a schematic from a file",
            " - " + ChatColor.GREEN + "/schem save <name> -> Save a schematic in a file");

    @TempDir
    File folder;

    ExampleServer server;

    @BeforeEach
    void start() throws Exception {
        this.server = new ExampleServer(this.folder);
    }

    @Test
    void enablingRegistersSchematicUnderThePluginName() throws Exception {
        assertEquals(new File(this.folder, "plugins" + File.separator + "Schematic"), this.server.plugin.getDataFolder());
        // The data folder shows the plug-in's name is Schematic, which CommandUtils passes as the
        // prefix, so /Schematic:schem reaches the same command as /schem, and so does /schematic.
        assertEquals(HELP, this.server.run("/schematic"));
        assertEquals(HELP, this.server.run("/Schematic:schem"));
    }

    @Test
    void schemAloneOrAnUnknownWordGivesTheHelpList() throws Exception {
        assertEquals(HELP, this.server.run("/schem"));
        assertEquals(HELP, this.server.run("/schem nothing"));

        // A sender that is not a player gets the help list, even for a subcommand.
        List<String> console = new ArrayList<>();
        assertTrue(this.server.server.getCommandMap().dispatch(console::add, "schem pos 1"));
        assertEquals(HELP, console);
    }

    @Test
    void posTakesOneOrTwo() throws Exception {
        // ExampleServer.run returns only the player's messages sent for that line, so each call
        // yields just the one confirmation.
        assertEquals(Collections.singletonList(ChatColor.GREEN + "Sucessfully defined position 1."), this.server.run("/schem pos 1"));
        assertEquals(Collections.singletonList(ChatColor.GREEN + "Sucessfully defined position 2."), this.server.run("/schem pos 2"));

        List<String> usage = Collections.singletonList(ChatColor.RED + "Usage: /schem pos <1 or 2>");
        assertEquals(usage, this.server.run("/schem pos"));
        assertEquals(usage, this.server.run("/schem pos 3"));
    }
}
