package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: the four lines of a sign.
 */
public class PacketPlayOutUpdateSign implements Packet<Object> {

    public final BlockPosition position;
    public final IChatBaseComponent[] lines;

    public PacketPlayOutUpdateSign(World world, BlockPosition position, IChatBaseComponent[] lines) {
        this.position = position;
        this.lines = lines;
    }
}
