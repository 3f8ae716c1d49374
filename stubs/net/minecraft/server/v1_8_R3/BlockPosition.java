package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a block's coordinates.
 */
public class BlockPosition {

    private final int x, y, z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * The block that holds the point.
     */
    public BlockPosition(double x, double y, double z) {
        this(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof BlockPosition))
            return false;

        BlockPosition that = (BlockPosition) object;
        return this.x == that.x && this.y == that.y && this.z == that.z;
    }

    @Override
    public int hashCode() {
        return (this.y * 31 + this.z) * 31 + this.x;
    }
}
