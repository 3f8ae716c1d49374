/*
 * Captures a sign's text lines and rebuilds a sign tile entity with them; getUpdatePacket builds
 * its packet from the stored lines, world and position instead of from a built sign.
 */
package fr.lorlaria.schematic.schematic.data.tileentity;

import fr.lorlaria.schematic.schematic.data.TileEntityData;

import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutUpdateSign;
import net.minecraft.server.v1_8_R3.TileEntitySign;

public class SignData extends TileEntityData<TileEntitySign> {

    /**
     * The source sign's array itself, not a copy.
     */
    public IChatBaseComponent[] lines;

    public SignData(final IBlockData blockData, final TileEntitySign sign, final int x, final int y, final int z) {
        super(blockData, x, y, z);
        this.lines = sign.lines;
    }

    public SignData() {
        super(null, 0, 0, 0);
    }

    @Override
    public TileEntitySign newInstance() {
        final TileEntitySign entity = new TileEntitySign();
        this.setupTileEntity(entity);
        // Copies each element into the new sign's own array, so lines must not be longer than that
        // array.
        System.arraycopy(this.lines, 0, entity.lines, 0, this.lines.length);
        return entity;
    }

    @Override
    public Packet<?> getUpdatePacket() {
        final IChatBaseComponent[] lines = new IChatBaseComponent[4];
        // Takes exactly the first four lines, so lines needs at least four entries; position and
        // world must already be set by addToChunk.
        System.arraycopy(this.lines, 0, lines, 0, 4);
        return new PacketPlayOutUpdateSign(this.world, this.position, lines);
    }
}
