package fr.lorlaria.schematic.nbt.type;

// Boolean is stored as a single byte.
public class BooleanTag extends ByteTag {

    /**
     * Stored as a ByteTag with true as 1 and false as 0.
     */
    public BooleanTag(boolean value) {
        super((byte)(value ? 1 : 0));
    }

}
