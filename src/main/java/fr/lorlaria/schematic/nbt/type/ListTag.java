/*
 * Stores a list of tags as one byte for the element type id, a four-byte count, and then each
 * element's payload without its own id.
 */
package fr.lorlaria.schematic.nbt.type;

import fr.lorlaria.schematic.nbt.Tag;
import fr.lorlaria.schematic.nbt.TagType;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends Tag<List<Tag<?>>> {

    public ListTag(List<Tag<?>> value) {
        super(value);
    }

    public ListTag() {
        super(null);
    }

    @Override
    public void save(DataOutputStream outputStream) throws IOException {
        // An empty list has no element to take the type id from, so it is written as END with a
        // count of 0.
        if(this.value.isEmpty()) {
            outputStream.writeByte(TagType.END.ordinal());
            outputStream.writeInt(0);
            return;
        }
        // Only the first element's type is written, so every element must share it, because load
        // creates all elements from that one id.
        outputStream.writeByte(TagType.getByTag(this.value.get(0)));
        outputStream.writeInt(this.value.size());
        for(Tag<?> tag : this.value) {
            tag.save(outputStream);
        }
    }

    @Override
    @SuppressWarnings("all")
    public void load(DataInputStream inputStream) throws IOException {
        // Reuses an existing list after clearing it, or creates one when the tag was built by the
        // no-argument constructor.
        if(this.value == null) {
            this.value = new ArrayList<>();
        }
        this.value.clear();
        int id = inputStream.readByte();
        int size = inputStream.readInt();
        for(int i = 0; i < size; i++) {
            // Each element gets its own tag.
            Tag<?> tag = TagType.getById(id);
            tag.load(inputStream);
            this.value.add(tag);
        }
    }

    /**
     * Unchecked cast of the element's value: a wrong T surfaces as a ClassCastException at the
     * caller's assignment, not here.
     */
    public <T> T get(int index) {
         return (T) this.value.get(index).value;
    }

}
