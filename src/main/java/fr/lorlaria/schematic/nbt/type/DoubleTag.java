/*
 * Holds a double, written and read as eight big-endian bytes through DataOutputStream and
 * DataInputStream. The no-argument constructor starts at zero so a tag can be created empty and
 * then loaded.
 */
package fr.lorlaria.schematic.nbt.type;

import fr.lorlaria.schematic.nbt.Tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DoubleTag extends Tag<Double> {

    public DoubleTag(double value) {
        super(value);
    }

    public DoubleTag() {
        super(0D);
    }

    @Override
    public void save(DataOutputStream outputStream) throws IOException {
        outputStream.writeDouble(value);
    }

    @Override
    public void load(DataInputStream inputStream) throws IOException {
        this.value = inputStream.readDouble();
    }

}
