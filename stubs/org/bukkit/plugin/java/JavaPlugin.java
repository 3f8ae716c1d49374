package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: the base of a plug-in's main class.
 */
public abstract class JavaPlugin {

    private Server server;
    private String name;
    private File dataFolder;

    /**
     * Called by the server that loads the plug-in, before onEnable.
     */
    public final void init(Server server, String name, File dataFolder) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final Server getServer() {
        return this.server;
    }

    /**
     * The name that plugin.yml gives.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * plugins/&lt;name&gt;; it is not created here.
     */
    public final File getDataFolder() {
        return this.dataFolder;
    }
}
