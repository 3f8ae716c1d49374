package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Player;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: an online player, standing where
 * its server entity stands. The messages sent to it are kept in messages, in order.
 */
public class CraftPlayer implements Player {

    public final List<String> messages = new CopyOnWriteArrayList<>();

    private final UUID uniqueId = UUID.randomUUID();
    private final CraftWorld world;
    private final EntityPlayer entity;

    public CraftPlayer(CraftWorld world, EntityPlayer entity) {
        this.world = world;
        this.entity = entity;
    }

    public EntityPlayer getHandle() {
        return this.entity;
    }

    @Override
    public UUID getUniqueId() {
        return this.uniqueId;
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public Location getLocation() {
        return new Location(this.world, this.entity.locX, this.entity.locY, this.entity.locZ, this.entity.yaw, this.entity.pitch);
    }

    @Override
    public void sendMessage(String message) {
        this.messages.add(message);
    }
}
