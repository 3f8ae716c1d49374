/*
 * Writes the common entity header, yaw and pitch as floats then x, y and z as doubles, 28 bytes in
 * all, and then hands the stream to the subclass hook.
 */
package fr.lorlaria.schematic.nbt.type.entity;

import fr.lorlaria.schematic.nbt.Tag;
import fr.lorlaria.schematic.schematic.data.EntityData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class EntityTag<T extends EntityData<?>> extends Tag<T> {

    public EntityTag(T value) {
        super(value);
    }

    /**
     * Final so that every subclass keeps the header ahead of its own fields. load fills the
     * existing value in place, so value must not be null.
     */
    @Override
    public final void save(DataOutputStream outputStream) throws IOException {
        outputStream.writeFloat(value.yaw);
        outputStream.writeFloat(value.pitch);
        outputStream.writeDouble(value.x);
        outputStream.writeDouble(value.y);
        outputStream.writeDouble(value.z);
        onSave(outputStream);
    }

    @Override
    public final void load(DataInputStream inputStream) throws IOException {
        value.yaw = inputStream.readFloat();
        value.pitch = inputStream.readFloat();
        value.x = inputStream.readDouble();
        value.y = inputStream.readDouble();
        value.z = inputStream.readDouble();
        onLoad(inputStream);
    }

    public abstract void onSave(DataOutputStream outputStream) throws IOException;

    public abstract void onLoad(DataInputStream inputStream) throws IOException;

}
