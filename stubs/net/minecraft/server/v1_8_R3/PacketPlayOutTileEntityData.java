package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: the data of a tile entity.
 */
public class PacketPlayOutTileEntityData implements Packet<Object> {

    public final TileEntity tileEntity;

    public PacketPlayOutTileEntityData(TileEntity tileEntity) {
        this.tileEntity = tileEntity;
    }
}
