package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: the data of a block, kept by the
 * world at its position.
 */
public abstract class TileEntity {

    protected World world;
    protected BlockPosition position;

    public void a(BlockPosition position) {
        this.position = position;
    }

    public void a(World world) {
        this.world = world;
    }

    /**
     * The packet that shows this data to a player.
     */
    public Packet<?> getUpdatePacket() {
        return new PacketPlayOutTileEntityData(this);
    }
}
