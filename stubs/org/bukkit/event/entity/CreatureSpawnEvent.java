package org.bukkit.event.entity;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: only the reasons for a spawn.
 */
public class CreatureSpawnEvent {

    public enum SpawnReason {
        CUSTOM
    }
}
