/*
 * Captures an armor stand's equipment, visibility and size flags, arms, gravity, base plate,
 * marker flag and six limb poses, then rebuilds a fresh stand from them. The constructor reads
 * everything from the source stand; addToChunk stores the world and location, and newInstance
 * creates the stand there and applies the stored state, setting the marker flag last through the
 * data watcher.
 */
package fr.lorlaria.schematic.schematic.data.entity;

import fr.lorlaria.schematic.schematic.data.EntityData;
import fr.lorlaria.schematic.util.ChunkData;

import net.minecraft.server.v1_8_R3.EntityArmorStand;
import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.Vector3f;

public class ArmorStandData extends EntityData<EntityArmorStand> {

    public ItemStack[] equipment;
    /**
     * hasMarker is written back through setMarker, not through a setter on the entity.
     */
    public boolean invisible, small, showArms, gravity, basePlate, hasMarker;
    /**
     * Poses are kept by reference, so this data shares its Vector3f objects with the source stand.
     */
    public Vector3f headPose, bodyPose, leftArmPose, rightArmPose, leftLegPose, rightLegPose;

    public ArmorStandData(final EntityArmorStand armor, final double x, final double y, final double z) {
        super(armor, x, y, z);
        // Each item is copied, so later changes to the source stand don't reach the copy.
        this.equipment = new ItemStack[armor.getEquipment().length];
        for (int i = 0; i < this.equipment.length; i++)
            this.equipment[i] = ItemStack.b(armor.getEquipment()[i]);
        this.invisible = armor.isInvisible();
        this.small = armor.isSmall();
        this.showArms = armor.hasArms();
        this.gravity = armor.hasGravity();
        this.basePlate = armor.hasBasePlate();
        this.hasMarker = armor.s();
        this.headPose = armor.headPose;
        this.bodyPose = armor.bodyPose;
        this.leftArmPose = armor.leftArmPose;
        this.rightArmPose = armor.rightArmPose;
        this.leftLegPose = armor.leftLegPose;
        this.rightLegPose = armor.rightLegPose;
    }

    /**
     * Runs EntityData's no-argument constructor at the origin and leaves every captured field
     * unset.
     */
    public ArmorStandData() {
    }

    private void setMarker(final EntityArmorStand entity, final boolean marker) {
        // Reads the byte watched at index 10, sets or clears the bit with value 16 and writes it
        // back, keeping the other bits. Example: 3 with marker becomes 19; 19 & -17 (every bit but
        // 16) gives 3 again.
        byte flags = entity.getDataWatcher().getByte(10);

        if (marker) {
            flags = (byte) (flags | 16);
        } else {
            flags = (byte) (flags & -17);
        }

        entity.getDataWatcher().watch(10, Byte.valueOf(flags));
    }

    @Override
    public EntityArmorStand newInstance() {
        final EntityArmorStand entity = new EntityArmorStand(this.world, this.locX, this.locY, this.locZ);
        // equipment must be non-null and no longer than the new entity's array. Each pasted
        // stand gets its own copy of every item.
        for (int i = 0; i < this.equipment.length; i++)
            entity.getEquipment()[i] = ItemStack.b(this.equipment[i]);
        entity.setInvisible(this.invisible);
        entity.setSmall(this.small);
        entity.setArms(this.showArms);
        entity.setGravity(this.gravity);
        entity.setBasePlate(this.basePlate);
        entity.setHeadPose(this.headPose);
        entity.setBodyPose(this.bodyPose);
        entity.setLeftArmPose(this.leftArmPose);
        entity.setRightArmPose(this.rightArmPose);
        entity.setLeftLegPose(this.leftLegPose);
        entity.setRightLegPose(this.rightLegPose);
        // Yaw and pitch come from the source entity through EntityData's constructor.
        entity.yaw = this.yaw;
        entity.pitch = this.pitch;
        this.setMarker(entity, this.hasMarker);
        return entity;
    }

    @Override
    public void addToChunk(ChunkData chunkData, double x, double y, double z) {
        this.world = chunkData.getWorld();

        this.locX = x;
        this.locY = y;
        this.locZ = z;

        // called for its side effect on the held value
        this.getValue();
    }
}
