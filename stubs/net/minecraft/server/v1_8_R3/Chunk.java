package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: 16 by 16 columns, 256 blocks high,
 * in 16 sections that stay null until a block is set in them. The stand-in keeps no light.
 */
public class Chunk {

    public final World world;

    /**
     * The entities in the chunk, one list for each 16 blocks of height.
     */
    @SuppressWarnings("unchecked")
    public final List<Entity>[] entitySlices = new List[16];

    private final ChunkSection[] sections = new ChunkSection[16];

    public Chunk(World world) {
        this.world = world;

        for (int index = 0; index < this.entitySlices.length; index++)
            this.entitySlices[index] = new CopyOnWriteArrayList<>();
    }

    public World getWorld() {
        return this.world;
    }

    public ChunkSection[] getSections() {
        return this.sections;
    }

    /**
     * position is in world coordinates. Air where nothing is set, and outside heights 0 to 255.
     */
    public IBlockData getBlockData(BlockPosition position) {
        int y = position.getY();

        if (y < 0 || y > 255 || this.sections[y >> 4] == null)
            return Blocks.AIR.getBlockData();

        return Block.d.a(this.sections[y >> 4].getIdArray()[(y & 15) << 8 | (position.getZ() & 15) << 4 | position.getX() & 15]);
    }

    public void initLighting() {
    }
}
