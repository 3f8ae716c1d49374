/*
 * Holds a long, written and read as eight big-endian bytes. The no-argument constructor sets zero
 * so an empty tag can be created and then filled by load.
 */
package fr.lorlaria.schematic.nbt.type;

import fr.lorlaria.schematic.nbt.Tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LongTag extends Tag<Long> {

    public LongTag(long value) {
        super(value);
    }

    public LongTag() {
        super(0L);
    }

    @Override
    public void save(DataOutputStream outputStream) throws IOException {
        outputStream.writeLong(value);
    }

    @Override
    public void load(DataInputStream inputStream) throws IOException {
        this.value = inputStream.readLong();
    }

}
