package fr.lorlaria.schematic.nbt.type.entity;

import fr.lorlaria.schematic.nbt.serializer.ItemSerializer;
import fr.lorlaria.schematic.schematic.data.entity.ArmorStandData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.Vector3f;

/**
 * After the entity header come five equipment keys, five flags and six poses. onSave and onLoad
 * must keep exactly the same order.
 */
public class ArmorStandTag extends EntityTag<ArmorStandData> {

    public ArmorStandTag(ArmorStandData value) {
        super(value);
    }

    public ArmorStandTag() {
        super(new ArmorStandData());
    }

    @Override
    public void onSave(DataOutputStream outputStream) throws IOException {
        // All five slots are always written. A null slot is written as an empty key, so it reads
        // back as null.
        for(int i = 0; i < 5; i++) {
            ItemSerializer.serialize(outputStream, value.equipment[i]);
        }

        // Each flag is written as one byte, in the order invisible, small, showArms, gravity,
        // basePlate.
        outputStream.writeBoolean(value.invisible);
        outputStream.writeBoolean(value.small);
        outputStream.writeBoolean(value.showArms);
        outputStream.writeBoolean(value.gravity);
        outputStream.writeBoolean(value.basePlate);

        // The poses go head, body, left arm, right arm, left leg, right leg. That is 6 × 12 = 72
        // bytes.
        setPose(outputStream, value.headPose);
        setPose(outputStream, value.bodyPose);
        setPose(outputStream, value.leftArmPose);
        setPose(outputStream, value.rightArmPose);
        setPose(outputStream, value.leftLegPose);
        setPose(outputStream, value.rightLegPose);
    }

    @Override
    public void onLoad(DataInputStream inputStream) throws IOException {
        // A fresh array replaces any equipment already present, so old entries are never mixed in.
        value.equipment = new ItemStack[5];

        for(int i = 0; i < 5; i++) {
            this.value.equipment[i] = ItemSerializer.deserialize(inputStream);
        }

        value.invisible = inputStream.readBoolean();
        value.small = inputStream.readBoolean();
        value.showArms = inputStream.readBoolean();
        value.gravity = inputStream.readBoolean();
        value.basePlate = inputStream.readBoolean();

        value.headPose = getPose(inputStream);
        value.bodyPose = getPose(inputStream);
        value.leftArmPose = getPose(inputStream);
        value.rightArmPose = getPose(inputStream);
        value.leftLegPose = getPose(inputStream);
        value.rightLegPose = getPose(inputStream);
    }

    /**
     * Writes three 4-byte floats in x, y, z order; the vector must be non-null.
     */
    private void setPose(DataOutputStream outputStream, Vector3f vector) throws IOException {
        outputStream.writeFloat(vector.getX());
        outputStream.writeFloat(vector.getY());
        outputStream.writeFloat(vector.getZ());
    }

    private Vector3f getPose(DataInputStream inputStream) throws IOException {
        float x = inputStream.readFloat();
        float y = inputStream.readFloat();
        float z = inputStream.readFloat();
        return new Vector3f(x, y, z);
    }

}
