/*
 * Stores a byte array as a four-byte length followed by the raw bytes, and rejects negative
 * lengths on load.
 */
package fr.lorlaria.schematic.nbt.type;

import fr.lorlaria.schematic.nbt.Tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayTag extends Tag<byte[]> {

    public ByteArrayTag(byte[] value) {
        super(value);
    }

    public ByteArrayTag() {
        super(null);
    }

    @Override
    public void save(DataOutputStream outputStream) throws IOException {
        // value must be set before saving, because the no-argument constructor leaves it null for
        // load to fill.
        outputStream.writeInt(value.length);
        outputStream.write(value);
    }

    @Override
    public void load(DataInputStream inputStream) throws IOException {
        int length = inputStream.readInt();
        if(length < 0) {
            throw new IOException("Invalid byte array length: " + length);
        }

        value = readBytes(inputStream, length);
    }

    private static byte[] readBytes(DataInputStream inputStream, int length) throws IOException {
        // The buffer starts at no more than 8192 bytes and doubles only when full, capped at
        // length, so a large declared length allocates memory only as data arrives. For 20000 the
        // sizes go 8192, 16384, 20000. The long product stops the doubling from overflowing int.
        byte[] buffer = new byte[Math.min(length, 8192)];
        int filled = 0;
        while(filled < length) {
            if(filled == buffer.length) {
                buffer = Arrays.copyOf(buffer, (int)Math.min(length, (long)buffer.length * 2));
            }
            int read = inputStream.read(buffer, filled, buffer.length - filled);
            if(read < 0) {
                throw new EOFException();
            }
            filled += read;
        }
        return buffer;
    }

}
