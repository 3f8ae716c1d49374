/*
 * Captures the mob name from a spawner's logic and rebuilds a spawner tile entity set to spawn
 * that mob; the built spawner is kept so getUpdatePacket can use it.
 */
package fr.lorlaria.schematic.schematic.data.tileentity;

import fr.lorlaria.schematic.schematic.data.TileEntityData;

import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.TileEntityMobSpawner;

public class MobSpawnerData extends TileEntityData<TileEntityMobSpawner> {

    private TileEntityMobSpawner entity;

    public String mobID;

    public MobSpawnerData(final IBlockData blockData, final TileEntityMobSpawner mobSpawner, final int x, final int y, final int z) {
        super(blockData, x, y, z);
        this.mobID = mobSpawner.getSpawner().getMobName();
    }

    public MobSpawnerData() {
        super(null, 0, 0, 0);
    }

    @Override
    public Packet<?> getUpdatePacket() {
        // Only valid after newInstance has assigned entity.
        return this.entity.getUpdatePacket();
    }

    @Override
    public TileEntityMobSpawner newInstance() {
        this.entity = new TileEntityMobSpawner();
        this.setupTileEntity(this.entity);
        // Set after setupTileEntity, on the new spawner's own logic object.
        this.entity.getSpawner().setMobName(this.mobID);
        return this.entity;
    }
}
