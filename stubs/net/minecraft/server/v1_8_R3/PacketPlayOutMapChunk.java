package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: the sections of a chunk whose bits
 * are set in sectionMask, sent whole.
 */
public class PacketPlayOutMapChunk implements Packet<Object> {

    public final Chunk chunk;
    public final int sectionMask;

    public PacketPlayOutMapChunk(Chunk chunk, boolean groundUp, int sectionMask) {
        this.chunk = chunk;
        this.sectionMask = sectionMask;
    }
}
