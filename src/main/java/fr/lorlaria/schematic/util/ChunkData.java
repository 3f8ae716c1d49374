/*
 * Collects block changes written straight into a chunk's sections and then sends them, as one
 * packet, to the players in the chunk's world. setType writes the block, creating its section when
 * absent, and records both the packed in-chunk position and the section's bit. notifyBlocks turns
 * that shared state into a multi-block-change or map-chunk packet and then clears it. Clients only
 * see edits made through setType once notifyBlocks is called.
 */
package fr.lorlaria.schematic.util;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.Chunk;
import net.minecraft.server.v1_8_R3.ChunkSection;
import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutMapChunk;
import net.minecraft.server.v1_8_R3.PacketPlayOutMultiBlockChange;
import net.minecraft.server.v1_8_R3.TileEntity;
import net.minecraft.server.v1_8_R3.World;

/**
 * <p>
 * Utility class to handle optimized chunk notification
 * </p>
 */
public class ChunkData {

    private final Chunk chunk;

    /**
     * Holds up to 64 distinct packed positions; once it is full, later positions are dropped and
     * only their section bits are kept.
     */
    private final short[] dirtyBlocks = new short[64];
    private int dirtyBlockCount;
    /**
     * Bit n means section n, blocks y 16n to 16n+15, changed; for example, y=70 sets bit 4, giving
     * 16.
     */
    private int primaryBitMask;

    public ChunkData(Chunk chunk) {
        this.chunk = chunk;
    }

    public void notifyBlocks() {
        Packet<?> packet;

        // At 64 the list is full and later changes went unrecorded, so every section flagged in
        // primaryBitMask is sent whole.
        if (this.dirtyBlockCount >= this.dirtyBlocks.length) {
            packet = new PacketPlayOutMapChunk(this.chunk, false, this.primaryBitMask);
        } else {
            packet = new PacketPlayOutMultiBlockChange(this.dirtyBlockCount, this.dirtyBlocks, this.chunk);
        }

        // Every entry of the world's player list is cast to EntityPlayer before the packet is
        // sent.
        for (EntityHuman player : this.chunk.world.players) {
            ((EntityPlayer) player).playerConnection.sendPacket(packet);
        }

        // Resetting both counters starts the next batch empty; without it, a full list would force
        // map-chunk packets from then on.
        this.dirtyBlockCount = 0;
        this.primaryBitMask = 0;
    }

    public void setTileEntity(BlockPosition position, TileEntity entity) {
        this.chunk.world.setTileEntity(position, entity);
    }

    /**
     * <p>
     * Changes a block directly in its chunk section without notifying
     * connected players; the change is recorded and sent by
     * {@link #notifyBlocks()}. The chunk lighting is reinitialized afterwards.
     * </p>
     */
    public void setType(IBlockData blockData, int x, int y, int z) {
        int inChunkX = x & 0xF;
        int inChunkY = y & 0xF;
        int inChunkZ = z & 0xF;

        // The section index is y divided by 16; for example, y=70 picks section 4 with in-section
        // height 6.
        ChunkSection section = this.chunk.getSections()[y >> 4];

        if (section == null) {
            ChunkSection[] sections = this.chunk.getSections();
            // Shifting down and back up gives the section's base height, 64 for y=70.
            ChunkSection newSection = new ChunkSection(y >> 4 << 4, !this.chunk.world.worldProvider.o());
            sections[y >> 4] = newSection;
            section = newSection;
        }

        section.setType(inChunkX, inChunkY, inChunkZ, blockData);
        // The full y is passed, not inChunkY, because the packed short keeps the world height in
        // its low byte.
        addDirtyBlock(inChunkX, y, inChunkZ);
        this.chunk.initLighting();
    }

    private void addDirtyBlock(int x, int y, int z) {
        // x goes in bits 12 to 15, z in bits 8 to 11 and y in the low byte; for example, x=3, z=5
        // and y=70 give 12288+1280+70=13638.
        short position = (short) (x << 12 | z << 8 | y);
        // A linear scan skips duplicates, and the section bit is still set when the list is full.
        if (this.dirtyBlockCount != this.dirtyBlocks.length) {
            for (int i = 0; i < this.dirtyBlockCount; ++i) {
                if (this.dirtyBlocks[i] == position) {
                    return;
                }
            }

            this.dirtyBlocks[this.dirtyBlockCount++] = position;
        }
        this.primaryBitMask |= 1 << (y >> 4);
    }

    public World getWorld() {
        return this.chunk.getWorld();
    }
}
