/*
 * Wraps an int array as a tag: save writes the length and then each element, and load reads them
 * into a new array. The no-argument constructor leaves value null for load to fill, so save needs
 * a value set first.
 */
package fr.lorlaria.schematic.nbt.type;

import fr.lorlaria.schematic.nbt.Tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Layout: a 4-byte big-endian length, then that many 4-byte big-endian ints.
 */
public class IntArrayTag extends Tag<int[]> {

    public IntArrayTag(int[] value) {
        super(value);
    }

    public IntArrayTag() {
        super(null);
    }

    @Override
    public void save(DataOutputStream outputStream) throws IOException {
        outputStream.writeInt(value.length);
        for(int element : value) {
            outputStream.writeInt(element);
        }
    }

    @Override
    public void load(DataInputStream inputStream) throws IOException {
        int length = inputStream.readInt();
        // This check runs before allocating, because new int[-1] would throw
        // NegativeArraySizeException rather than IOException.
        if(length < 0) {
            throw new IOException("Invalid int array length: " + length);
        }

        value = new int[length];
        for(int i = 0; i < length; i++) {
            value[i] = inputStream.readInt();
        }
    }

}
