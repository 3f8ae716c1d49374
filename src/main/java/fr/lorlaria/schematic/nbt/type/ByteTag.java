/*
 * Holds one signed byte, written and read as exactly one byte. The no-argument constructor starts
 * it at zero so load can overwrite it, and BooleanTag reuses this layout.
 */
package fr.lorlaria.schematic.nbt.type;

import fr.lorlaria.schematic.nbt.Tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ByteTag extends Tag<Byte> {

    public ByteTag(byte value) {
        super(value);
    }

    public ByteTag() {
        super((byte)0);
    }

    @Override
    public void save(DataOutputStream outputStream) throws IOException {
        outputStream.writeByte(value);
    }

    @Override
    public void load(DataInputStream inputStream) throws IOException {
        this.value = inputStream.readByte();
    }

}
