/*
 * Represents an end marker: save writes its zero value as one byte, and load reads nothing.
 */
package fr.lorlaria.schematic.nbt.type;

import fr.lorlaria.schematic.nbt.Tag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EndTag extends Tag<Integer> {

    /**
     * The shared instance handed out by getTag; the public constructor still allows separate
     * instances.
     */
    private static final EndTag tag = new EndTag();

    public static EndTag getTag(){
        return tag;
    }

    public EndTag() {
        super(0);
    }

    @Override
    public void save(DataOutputStream outputStream) throws IOException {
        outputStream.writeByte(this.value);
    }

    @Override
    public void load(DataInputStream inputStream) {
    }

}
