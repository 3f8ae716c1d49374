/*
 * Bukkit plugin entry point: on enable it stores itself as the shared instance, gives Schematic
 * one worker thread with numbered names and a new per-player schematic map, then registers the
 * schematic command; on disable it shuts that worker down.
 */
package fr.lorlaria.schematic;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import fr.lorlaria.schematic.command.schem.SchemCommand;
import fr.lorlaria.schematic.schematic.Schematic;
import fr.lorlaria.schematic.util.CommandUtils;

import java.util.HashMap;
import java.util.concurrent.Executors;

import org.bukkit.plugin.java.JavaPlugin;

public class SchematicPlugin extends JavaPlugin {

    private static SchematicPlugin instance;
    public void onEnable() {
        instance = this;
        Schematic.schematicService = Executors.newSingleThreadExecutor(
                new ThreadFactoryBuilder()
                        .setNameFormat("Async Schematic Task Handler - %1$d")
                        .build()
        );
        // A new map on every enable, so schematics stored before a reload are dropped.
        Schematic.schematics = new HashMap<>();

        CommandUtils.injectCommand(this, new SchemCommand());
    }

    public void onDisable() {
        // The next onEnable starts a new worker.
        Schematic.schematicService.shutdown();
    }

    public static SchematicPlugin getInstance() {
        return instance;
    }
}
