package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a thing at a point of a world,
 * whose box stands on that point.
 */
public abstract class Entity {

    public World world;
    public double locX, locY, locZ;
    public float yaw, pitch;

    private final float width, height;
    private final DataWatcher dataWatcher = new DataWatcher();
    private boolean invisible;

    protected Entity(World world, float width, float height) {
        this.world = world;
        this.width = width;
        this.height = height;
    }

    public AxisAlignedBB getBoundingBox() {
        return new AxisAlignedBB(this.locX - this.width / 2, this.locY, this.locZ - this.width / 2,
                this.locX + this.width / 2, this.locY + this.height, this.locZ + this.width / 2);
    }

    public boolean isInvisible() {
        return this.invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public DataWatcher getDataWatcher() {
        return this.dataWatcher;
    }
}
