package org.bukkit.craftbukkit.v1_8_R3;

import net.minecraft.server.v1_8_R3.WorldProvider;

import org.bukkit.Server;
import org.bukkit.command.SimpleCommandMap;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a server with one world, the one
 * that its players stand in, and its command map.
 */
public class CraftServer implements Server {

    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final CraftWorld world = new CraftWorld(new net.minecraft.server.v1_8_R3.World(new WorldProvider(false)));

    public SimpleCommandMap getCommandMap() {
        return this.commandMap;
    }

    public CraftWorld getWorld() {
        return this.world;
    }
}
