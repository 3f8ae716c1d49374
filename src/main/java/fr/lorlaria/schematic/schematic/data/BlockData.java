/*
 * Holds one captured block state and writes it into a ChunkData at paste time; newInstance hands
 * back that same state rather than building a new one.
 */
package fr.lorlaria.schematic.schematic.data;

import fr.lorlaria.schematic.schematic.SchematicData;
import fr.lorlaria.schematic.util.ChunkData;

import net.minecraft.server.v1_8_R3.IBlockData;

/**
 * <p>
 *  Représente la donné d'un block
 * </p>
 * */
public class BlockData extends SchematicData<IBlockData> {

    private IBlockData blockData;

    public BlockData(final IBlockData blockData, final int x, final int y, final int z) {
        super(x, y, z);
        this.blockData = blockData;
    }

    /**
     * Leaves the block state null until setBlockData supplies one.
     */
    public BlockData() {
        super(0.0D, 0.0D, 0.0D);
    }

    @Override
    public final IBlockData newInstance() {
        return this.blockData;
    }

    @Override
    public final void addToChunk(final ChunkData chunkData, final double x, final double y, final double z) {
        // The casts truncate toward zero, so 3.9 becomes 3 and -0.5 becomes 0.
        chunkData.setType(this.blockData, (int) x, (int) y, (int) z);
    }

    @Override
    public void setBlockData(final IBlockData blockData) {
        this.blockData = blockData;
    }
}
