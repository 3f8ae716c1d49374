/*
 * Captures a banner's color and pattern list and rebuilds a banner tile entity carrying them;
 * newInstance remembers the entity it built so getUpdatePacket can ask it for a packet.
 */
package fr.lorlaria.schematic.schematic.data.tileentity;

import fr.lorlaria.schematic.schematic.data.TileEntityData;

import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.NBTTagList;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.TileEntityBanner;

public class BannerData extends TileEntityData<TileEntityBanner> {

    private TileEntityBanner entity;

    public int color;
    /**
     * Held by reference, so every banner built from this shares one pattern list with the source.
     */
    public NBTTagList patterns;

    public BannerData(final IBlockData blockData, final TileEntityBanner banner, final int x, final int y, final int z) {
        super(blockData, x, y, z);
        this.color = banner.color;
        this.patterns = banner.patterns;
    }

    public BannerData() {
        super(null, 0, 0, 0);
    }

    @Override
    public Packet<?> getUpdatePacket() {
        // Needs newInstance to have run; the packet comes from the most recently built banner.
        return this.entity.getUpdatePacket();
    }

    @Override
    public TileEntityBanner newInstance() {
        this.entity = new TileEntityBanner();
        this.setupTileEntity(this.entity);
        this.entity.color = this.color;
        this.entity.patterns = this.patterns;
        return this.entity;
    }
}
