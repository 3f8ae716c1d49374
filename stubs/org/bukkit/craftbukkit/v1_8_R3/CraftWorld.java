package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.World;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: the Bukkit face of a server world.
 */
public class CraftWorld implements World {

    private final net.minecraft.server.v1_8_R3.World handle;

    public CraftWorld(net.minecraft.server.v1_8_R3.World handle) {
        this.handle = handle;
    }

    public net.minecraft.server.v1_8_R3.World getHandle() {
        return this.handle;
    }
}
