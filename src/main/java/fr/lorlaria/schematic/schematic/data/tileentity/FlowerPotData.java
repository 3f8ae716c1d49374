/*
 * Captures a flower pot's item and its int data and rebuilds a pot tile entity holding them; the
 * last pot built is kept so getUpdatePacket can take its packet.
 */
package fr.lorlaria.schematic.schematic.data.tileentity;

import fr.lorlaria.schematic.schematic.data.TileEntityData;

import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.Item;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.TileEntityFlowerPot;

public class FlowerPotData extends TileEntityData<TileEntityFlowerPot> {

    public Item item;
    public int data;

    private TileEntityFlowerPot entity;

    public FlowerPotData(final IBlockData blockData, final TileEntityFlowerPot flowerPot, final int x, final int y, final int z) {
        super(blockData, x, y, z);
        this.item = flowerPot.b();
        this.data = flowerPot.c();
    }

    /**
     * Starts with a null block state and no pot contents; setBlockData and the public fields fill
     * them.
     */
    public FlowerPotData() {
        super(null, 0, 0, 0);
    }

    @Override
    public Packet<?> getUpdatePacket() {
        // entity stays null until newInstance runs, so that call must come first.
        return this.entity.getUpdatePacket();
    }

    @Override
    public TileEntityFlowerPot newInstance() {
        this.entity = new TileEntityFlowerPot();
        this.setupTileEntity(this.entity);
        this.entity.a(this.item, this.data);
        return this.entity;
    }

}
