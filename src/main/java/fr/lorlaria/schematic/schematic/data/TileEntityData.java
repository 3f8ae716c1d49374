/*
 * Base for captured tile entities: addToChunk places the block state, then attaches the tile
 * entity obtained from getValue at the same position. Subclasses build their tile entity in
 * newInstance and call setupTileEntity, which reads the world and position that addToChunk stores.
 */
package fr.lorlaria.schematic.schematic.data;

import fr.lorlaria.schematic.schematic.SchematicData;
import fr.lorlaria.schematic.util.ChunkData;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.TileEntity;

/**
 * <p>
 *  Représente la donné d'un tile entity
 * </p>
 * */
public abstract class TileEntityData <V extends TileEntity> extends SchematicData<V> {

    protected BlockPosition position;

    protected IBlockData blockData;

    public TileEntityData(final IBlockData blockData, final int x, final int y, final int z) {
        super(x, y, z);
        this.blockData = blockData;
    }

    @Override
    public final void addToChunk(final ChunkData chunkData, final double x, final double y, final double z) {
        this.world = chunkData.getWorld();

        // Stored before getValue is called, since setupTileEntity reads this position and the
        // world.
        this.position = new BlockPosition(x, y, z);

        // The block is placed first, then its tile entity is attached at the same spot.
        chunkData.setType(this.blockData, (int) x, (int) y, (int) z);

        chunkData.setTileEntity(this.position, this.getValue());
    }

    @Override
    public void setBlockData(final IBlockData blockData) {
        this.blockData = blockData;
    }

    /**
     * Passes the position and world stored by addToChunk, so it must run after addToChunk has set
     * them.
     */
    protected final void setupTileEntity(final TileEntity tileEntity) {
        tileEntity.a(this.position);
        tileEntity.a(this.world);
    }
}
