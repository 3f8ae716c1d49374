package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name. Its flags are bits of watcher
 * byte 10: small 1, gravity 2, arms 4, base plate 8 and marker 16.
 */
public class EntityArmorStand extends Entity {

    public Vector3f headPose = new Vector3f(0.0F, 0.0F, 0.0F);
    public Vector3f bodyPose = new Vector3f(0.0F, 0.0F, 0.0F);
    public Vector3f leftArmPose = new Vector3f(0.0F, 0.0F, 0.0F);
    public Vector3f rightArmPose = new Vector3f(0.0F, 0.0F, 0.0F);
    public Vector3f leftLegPose = new Vector3f(0.0F, 0.0F, 0.0F);
    public Vector3f rightLegPose = new Vector3f(0.0F, 0.0F, 0.0F);

    /**
     * The held item, then boots, leggings, chestplate and helmet.
     */
    private final ItemStack[] equipment = new ItemStack[5];

    public EntityArmorStand(World world, double x, double y, double z) {
        super(world, 0.5F, 1.975F);
        this.locX = x;
        this.locY = y;
        this.locZ = z;
    }

    public ItemStack[] getEquipment() {
        return this.equipment;
    }

    private boolean flag(int bit) {
        return (this.getDataWatcher().getByte(10) & bit) != 0;
    }

    private void flag(int bit, boolean set) {
        byte flags = this.getDataWatcher().getByte(10);
        this.getDataWatcher().watch(10, (byte) (set ? flags | bit : flags & ~bit));
    }

    public boolean isSmall() {
        return this.flag(1);
    }

    public void setSmall(boolean small) {
        this.flag(1, small);
    }

    public boolean hasGravity() {
        return this.flag(2);
    }

    public void setGravity(boolean gravity) {
        this.flag(2, gravity);
    }

    public boolean hasArms() {
        return this.flag(4);
    }

    public void setArms(boolean arms) {
        this.flag(4, arms);
    }

    public boolean hasBasePlate() {
        return this.flag(8);
    }

    public void setBasePlate(boolean basePlate) {
        this.flag(8, basePlate);
    }

    /**
     * The marker flag.
     */
    public boolean s() {
        return this.flag(16);
    }

    /**
     * In this stub each pose setter only stores the field, unlike the server, which also watches
     * the pose at data watcher index 11 for the head through 16 for the right leg.
     */
    public void setHeadPose(Vector3f pose) {
        this.headPose = pose;
    }

    public void setBodyPose(Vector3f pose) {
        this.bodyPose = pose;
    }

    public void setLeftArmPose(Vector3f pose) {
        this.leftArmPose = pose;
    }

    public void setRightArmPose(Vector3f pose) {
        this.rightArmPose = pose;
    }

    public void setLeftLegPose(Vector3f pose) {
        this.leftLegPose = pose;
    }

    public void setRightLegPose(Vector3f pose) {
        this.rightLegPose = pose;
    }
}
