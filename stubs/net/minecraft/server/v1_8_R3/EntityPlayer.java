package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a player, with its connection.
 */
public class EntityPlayer extends EntityHuman {

    public final PlayerConnection playerConnection = new PlayerConnection();

    public EntityPlayer(World world) {
        super(world);
    }
}
