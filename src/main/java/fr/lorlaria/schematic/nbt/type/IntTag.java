/*
 * Holds an int, written and read as four big-endian bytes. The no-argument constructor sets zero
 * so an empty tag can be created and then filled by load.
 */
package fr.lorlaria.schematic.nbt.type;

import fr.lorlaria.schematic.nbt.Tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IntTag extends Tag<Integer> {

    public IntTag(int value) {
        super(value);
    }

    public IntTag() {
        super(0);
    }

    @Override
    public void save(DataOutputStream outputStream) throws IOException {
        outputStream.writeInt(value);
    }

    @Override
    public void load(DataInputStream inputStream) throws IOException {
        this.value = inputStream.readInt();
    }

}
