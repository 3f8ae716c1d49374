/*
 * Holds a string, written and read through TagUtils as UTF-8 with a short length prefix, unlike
 * the ASCII strings with one-byte lengths in the serializers. The no-argument constructor leaves
 * value null for load to fill.
 */
package fr.lorlaria.schematic.nbt.type;

import fr.lorlaria.schematic.nbt.Tag;
import fr.lorlaria.schematic.nbt.TagUtils;
import fr.lorlaria.schematic.nbt.TagUtils.StringType;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class StringTag extends Tag<String> {

    public StringTag(String value) {
        super(value);
    }

    public StringTag() {
        super(null);
    }

    @Override
    public void save(DataOutputStream outputStream) throws IOException {
        TagUtils.encodeString(outputStream, value, StandardCharsets.UTF_8, StringType.SHORT);
    }

    @Override
    public void load(DataInputStream inputStream) throws IOException {
        this.value = TagUtils.decodeString(inputStream, StandardCharsets.UTF_8, StringType.SHORT);
    }

}
