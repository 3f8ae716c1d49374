package net.minecraft.server.v1_8_R3;

import java.util.Arrays;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: some changed blocks of a chunk,
 * each packed as x << 12 | z << 8 | y.
 */
public class PacketPlayOutMultiBlockChange implements Packet<Object> {

    public final short[] positions;
    public final Chunk chunk;

    public PacketPlayOutMultiBlockChange(int count, short[] positions, Chunk chunk) {
        this.positions = Arrays.copyOf(positions, count);
        this.chunk = chunk;
    }
}
