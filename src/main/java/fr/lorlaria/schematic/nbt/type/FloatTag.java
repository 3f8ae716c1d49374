/*
 * Holds a float, written and read as four big-endian bytes. The no-argument constructor sets zero
 * so an empty tag can be created and then filled by load.
 */
package fr.lorlaria.schematic.nbt.type;

import fr.lorlaria.schematic.nbt.Tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class FloatTag extends Tag<Float> {

    public FloatTag(float value) {
        super(value);
    }

    public FloatTag() {
        super(0F);
    }

    @Override
    public void save(DataOutputStream outputStream) throws IOException {
        outputStream.writeFloat(value);
    }

    @Override
    public void load(DataInputStream inputStream) throws IOException {
        this.value = inputStream.readFloat();
    }

}
