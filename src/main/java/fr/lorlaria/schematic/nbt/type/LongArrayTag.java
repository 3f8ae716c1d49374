/*
 * Wraps a long array as a tag: save writes the length and then each element, and load reads them
 * into a new array. The no-argument constructor leaves value null until load fills it.
 */
package fr.lorlaria.schematic.nbt.type;

import fr.lorlaria.schematic.nbt.Tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Layout: a 4-byte big-endian length, then that many 8-byte big-endian longs.
 */
public class LongArrayTag extends Tag<long[]> {

    public LongArrayTag(long[] value) {
        super(value);
    }

    public LongArrayTag() {
        super(null);
    }

    @Override
    public void save(DataOutputStream outputStream) throws IOException {
        // For example, {5L} takes 12 bytes: the length 1 in four bytes, then 5 in eight.
        outputStream.writeInt(value.length);
        for(long element : value) {
            outputStream.writeLong(element);
        }
    }

    @Override
    public void load(DataInputStream inputStream) throws IOException {
        int length = inputStream.readInt();
        // This check comes first, because new long[-1] would throw NegativeArraySizeException
        // rather than IOException.
        if(length < 0) {
            throw new IOException("Invalid long array length: " + length);
        }

        value = new long[length];
        for(int i = 0; i < length; i++) {
            value[i] = inputStream.readLong();
        }
    }

}
