/*
 * Holds a signed short, written and read as two big-endian bytes. The no-argument constructor sets
 * zero so an empty tag can be created and then filled by load.
 */
package fr.lorlaria.schematic.nbt.type;

import fr.lorlaria.schematic.nbt.Tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ShortTag extends Tag<Short> {

    public ShortTag(short value) {
        super(value);
    }

    public ShortTag() {
        super((short)0);
    }

    @Override
    public void save(DataOutputStream outputStream) throws IOException {
        outputStream.writeShort(value);
    }

    @Override
    public void load(DataInputStream inputStream) throws IOException {
        this.value = inputStream.readShort();
    }

}
