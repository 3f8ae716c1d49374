/*
 * Adds armor stand data after the shared entity header: five equipment item keys, five flags, then
 * six poses of three floats each. onLoad reads these in exactly the order onSave writes them, so a
 * change to one must be mirrored in the other. The no-argument constructor supplies a fresh data
 * object for load to fill.
 */
package fr.lorlaria.schematic.nbt.type.entity;

import fr.lorlaria.schematic.nbt.serializer.ItemSerializer;
import fr.lorlaria.schematic.schematic.data.entity.ArmorStandData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.Vector3f;

public class ArmorStandTag extends EntityTag<ArmorStandData> {

    public ArmorStandTag(ArmorStandData value) {
        super(value);
    }

    public ArmorStandTag() {
        super(new ArmorStandData());
    }

    @Override
    public void onSave(DataOutputStream outputStream) throws IOException {
        // equipment must hold at least five entries when saving. Empty slots are written as empty
        // keys and read back as null.
        for(int i = 0; i < 5; i++) {
            ItemSerializer.serialize(outputStream, value.equipment[i]);
        }

        // writeBoolean uses one byte per flag, and this order is the format: invisible, small,
        // show arms, gravity, base plate.
        outputStream.writeBoolean(value.invisible);
        outputStream.writeBoolean(value.small);
        outputStream.writeBoolean(value.showArms);
        outputStream.writeBoolean(value.gravity);
        outputStream.writeBoolean(value.basePlate);

        writePose(outputStream, value.headPose);
        writePose(outputStream, value.bodyPose);
        writePose(outputStream, value.leftArmPose);
        writePose(outputStream, value.rightArmPose);
        writePose(outputStream, value.leftLegPose);
        writePose(outputStream, value.rightLegPose);
    }

    @Override
    public void onLoad(DataInputStream inputStream) throws IOException {
        // A new five-slot array replaces whatever the data object held, so after loading its
        // length is always five.
        value.equipment = new ItemStack[5];

        for(int i = 0; i < 5; i++) {
            this.value.equipment[i] = ItemSerializer.deserialize(inputStream);
        }

        value.invisible = inputStream.readBoolean();
        value.small = inputStream.readBoolean();
        value.showArms = inputStream.readBoolean();
        value.gravity = inputStream.readBoolean();
        value.basePlate = inputStream.readBoolean();

        value.headPose = readPose(inputStream);
        value.bodyPose = readPose(inputStream);
        value.leftArmPose = readPose(inputStream);
        value.rightArmPose = readPose(inputStream);
        value.leftLegPose = readPose(inputStream);
        value.rightLegPose = readPose(inputStream);
    }

    /**
     * Each pose must be non-null and takes twelve bytes: x, then y, then z.
     */
    private void writePose(DataOutputStream outputStream, Vector3f vector) throws IOException {
        outputStream.writeFloat(vector.getX());
        outputStream.writeFloat(vector.getY());
        outputStream.writeFloat(vector.getZ());
    }

    private Vector3f readPose(DataInputStream inputStream) throws IOException {
        float x = inputStream.readFloat();
        float y = inputStream.readFloat();
        float z = inputStream.readFloat();
        return new Vector3f(x, y, z);
    }

}
