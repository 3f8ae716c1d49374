package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Minecraft 1.8.8 server's interface of this name.
 */
public interface Player extends CommandSender {

    UUID getUniqueId();

    boolean isOnline();

    Location getLocation();
}
