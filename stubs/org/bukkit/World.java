package org.bukkit;

/**
 * Stand-in for the Minecraft 1.8.8 server's interface of this name. The plug-in casts it to
 * CraftWorld for the server world behind it.
 */
public interface World {
}
