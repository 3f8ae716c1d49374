/*
 * Checks the tag format end to end: for each TagDeflater, every tag type is saved to a file
 * through TagContainer and read back in the same order. TagCompound's key order and charset
 * handling, and TagUtils' string length prefixes, are then checked on their own. Malformed input
 * comes from the input helper, which turns ints into the raw bytes a stream would hold, and each
 * such case must end in the exception named.
 */
package fr.lorlaria.schematic.nbt;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lorlaria.schematic.nbt.TagUtils.StringType;
import fr.lorlaria.schematic.nbt.type.ByteArrayTag;
import fr.lorlaria.schematic.nbt.type.ByteTag;
import fr.lorlaria.schematic.nbt.type.DoubleTag;
import fr.lorlaria.schematic.nbt.type.FloatTag;
import fr.lorlaria.schematic.nbt.type.IntArrayTag;
import fr.lorlaria.schematic.nbt.type.IntTag;
import fr.lorlaria.schematic.nbt.type.ListTag;
import fr.lorlaria.schematic.nbt.type.LongArrayTag;
import fr.lorlaria.schematic.nbt.type.LongTag;
import fr.lorlaria.schematic.nbt.type.ShortTag;
import fr.lorlaria.schematic.nbt.type.StringTag;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

class TagContainerTest {

    @TempDir
    File folder;

    @ParameterizedTest
    @EnumSource(TagDeflater.class)
    void everyTagTypeReadsBackAsSaved(TagDeflater deflater) {
        // The file's folder does not exist yet, so save has to create it before writing.
        File file = new File(this.folder, "sub" + File.separator + "tags.nbt");
        List<Tag<?>> ints = Arrays.asList(new IntTag(1), new IntTag(2), new IntTag(3));
        // The compound mixes plain values with a nested compound, a list of tags and an empty
        // list, to check that each kind reads back under its key.
        TagCompound compound = new TagCompound()
                .setString("name", "\u00E9t\u00E9")
                .setInt("count", 3)
                .setCompound("nested", new TagCompound().setLong("inner", -1L))
                .setList("ints", ints)
                .setList("empty", new ArrayList<>())
                .setIntArray("intArray", new int[] {1, -2})
                .setLongArray("longArray", new long[] {Long.MIN_VALUE});

        // Values sit past the range of the next narrower type or at a sign edge: -300 needs a
        // short, 70000 an int and 1L << 40 a long, and the arrays carry Integer.MAX_VALUE,
        // Long.MIN_VALUE and negatives.
        new TagContainer(file, deflater)
                .add(new ByteTag((byte) -5)).add(new ShortTag((short) -300)).add(new IntTag(70000))
                .add(new LongTag(1L << 40)).add(new FloatTag(1.5F)).add(new DoubleTag(-2.25))
                .add(new ByteArrayTag(new byte[] {1, 2, 3})).add(new StringTag("h\u00E9llo"))
                .add(new ListTag(ints)).add(new ListTag(new ArrayList<>())).add(compound)
                .add(new IntArrayTag(new int[] {Integer.MAX_VALUE, 0})).add(new LongArrayTag(new long[] {7L, -7L}))
                .add(new IntTag(42))
                .save();

        // A second container on the same file starts with nothing in memory, so every value below
        // comes from the saved bytes.
        TagContainer container = new TagContainer(file, deflater);
        container.load();
        // Each getNext call takes the next tag in the order add put them in, so these reads mirror
        // the add chain above.
        assertEquals(-5, container.getNextByte());
        assertEquals(-300, container.getNextShort());
        assertEquals(70000, container.getNextInt());
        assertEquals(1L << 40, container.getNextLong());
        assertEquals(1.5F, container.getNextFloat());
        assertEquals(-2.25, container.getNextDouble());
        assertArrayEquals(new byte[] {1, 2, 3}, container.getNextByteArray());
        assertEquals("h\u00E9llo", container.getNextString());
        assertEquals(Arrays.asList(1, 2, 3), values(container.<IntTag>getNextTagList()));
        assertTrue(container.getNextTagList().isEmpty());

        TagCompound loaded = container.getNextCompound();
        // Keys come back in the order the set calls used, not sorted.
        assertEquals(Arrays.asList("name", "count", "nested", "ints", "empty", "intArray", "longArray"), new ArrayList<>(loaded.value.keySet()));
        assertEquals("\u00E9t\u00E9", loaded.getString("name"));
        assertEquals(3, loaded.getInt("count"));
        assertEquals(-1L, loaded.getCompound("nested").getLong("inner"));
        assertEquals(Arrays.asList(1, 2, 3), values(loaded.<Integer>getList("ints")));
        assertTrue(loaded.getList("empty").isEmpty());
        assertArrayEquals(new int[] {1, -2}, loaded.getIntArray("intArray"));
        assertArrayEquals(new long[] {Long.MIN_VALUE}, loaded.getLongArray("longArray"));

        assertArrayEquals(new int[] {Integer.MAX_VALUE, 0}, container.getNextIntArray());
        assertArrayEquals(new long[] {7L, -7L}, container.getNextLongArray());
        assertEquals(42, container.getNextInt());
        assertFalse(container.hasNextTag());
    }

    /**
     * Pulls each tag's value out so a list of tags can be compared with a plain list such as 1, 2,
     * 3.
     */
    static List<Object> values(List<? extends Tag<?>> tags) {
        List<Object> values = new ArrayList<>();
        tags.forEach(tag -> values.add(tag.value));
        return values;
    }

    @Test
    void unreadableFilesFailToLoad() throws IOException {
        // A new file is empty and holds no tags.
        File file = new File(this.folder, "tags.nbt");
        TagContainer empty = new TagContainer(file, TagDeflater.LZ4);
        empty.load();
        assertTrue(empty.isEmpty());

        // Loading needs the deflater that saved.
        new TagContainer(file, TagDeflater.LZ4).add(new IntTag(1)).save();
        // Reading LZ4 bytes with GZIP fails with IllegalArgumentException, not an IOException.
        assertThrows(IllegalArgumentException.class, () -> new TagContainer(file, TagDeflater.GZIP).load());

        // A byte array whose length is negative, or longer than what follows.
        assertThrows(IOException.class, () -> new ByteArrayTag().load(input(0xFF, 0xFF, 0xFF, 0xFF)));
        assertThrows(EOFException.class, () -> new ByteArrayTag().load(input(0, 0, 0, 3, 1)));
    }

    @Test
    void compoundKeepsAReplacedKeyInPlaceAndDecodesWithItsCharset() {
        // The first setEncodedString makes "latin" the first key; the short and the second string
        // then replace its value without moving it.
        TagCompound compound = new TagCompound()
                .setEncodedString("latin", "\u00E9", ISO_8859_1)
                .setBoolean("flag", true)
                .setShort("short", (short) 1);
        compound.setShort("latin", (short) 2);
        compound.setEncodedString("latin", "\u00E9", ISO_8859_1);

        assertEquals(Arrays.asList("latin", "flag", "short"), new ArrayList<>(compound.value.keySet()));
        // An encoded string is stored as its bytes: é in ISO-8859-1 is the single byte 0xE9.
        assertArrayEquals(new byte[] {(byte) 0xE9}, compound.getByteArray("latin"));
        assertEquals("\u00E9", compound.getDecodedString("latin", ISO_8859_1));
        // The lone byte 0xE9 is not a complete UTF-8 sequence, so decoding with the wrong charset
        // throws.
        assertThrows(IllegalArgumentException.class, () -> compound.getDecodedString("latin", UTF_8));
        // US-ASCII has no é, so encoding is refused.
        assertThrows(IllegalArgumentException.class, () -> compound.setEncodedString("ascii", "\u00E9", US_ASCII));
        assertTrue(compound.getBoolean("flag"));
        assertTrue(compound.hasKeyOfType("short", TagType.SHORT));
        // hasKeyOfType checks the stored type as well as the key: flag exists but was not stored
        // as a short.
        assertFalse(compound.hasKeyOfType("flag", TagType.SHORT));
    }

    @Test
    void stringsCarryTheirByteLengthInTheChosenWidth() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(bytes);
        // The same two-byte UTF-8 é is written with a 1-byte, a 2-byte and the default 4-byte
        // length before it.
        TagUtils.encodeString(output, "\u00E9", UTF_8, StringType.BYTE);
        TagUtils.encodeString(output, "\u00E9", UTF_8, StringType.SHORT);
        TagUtils.encodeString(output, "\u00E9", UTF_8);
        char[] longText = new char[20000];
        Arrays.fill(longText, 'x');
        TagUtils.encodeString(output, new String(longText), US_ASCII);

        byte[] written = bytes.toByteArray();
        // Thirteen bytes: 1 + 2 for the byte width, 2 + 2 for the short, 4 + 2 for the default,
        // each length counting bytes (2), not chars (1).
        assertArrayEquals(new byte[] {2, (byte) 0xC3, (byte) 0xA9, 0, 2, (byte) 0xC3, (byte) 0xA9, 0, 0, 0, 2, (byte) 0xC3, (byte) 0xA9},
                Arrays.copyOf(written, 13));

        DataInputStream input = new DataInputStream(new ByteArrayInputStream(written));
        assertEquals("\u00E9", TagUtils.decodeString(input, UTF_8, StringType.BYTE));
        assertEquals("\u00E9", TagUtils.decodeString(input, UTF_8, StringType.SHORT));
        assertEquals("\u00E9", TagUtils.decodeString(input, UTF_8));
        assertEquals(new String(longText), TagUtils.decodeString(input, US_ASCII));
    }

    @Test
    void badStringsAreRefused() {
        DataOutputStream output = new DataOutputStream(new ByteArrayOutputStream());
        assertThrows(IllegalArgumentException.class, () -> TagUtils.encodeString(output, "\u00E9", US_ASCII));
        assertThrows(IOException.class, () -> TagUtils.decodeString(input(0xFF, 0xFF, 0xFF, 0xFF), UTF_8));
        // The byte length says 5 but only 'a' and 'b' follow.
        assertThrows(EOFException.class, () -> TagUtils.decodeString(input(5, 'a', 'b'), UTF_8, StringType.BYTE));
        // 0xC3 starts a two-byte UTF-8 sequence with nothing after it, so the length is met but
        // the bytes do not decode.
        assertThrows(IllegalArgumentException.class, () -> TagUtils.decodeString(input(1, 0xC3), UTF_8, StringType.BYTE));
    }

    /**
     * Each int is cast to a byte, so 0xFF gives -1 and larger values keep only their low 8 bits.
     */
    static DataInputStream input(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++)
            bytes[i] = (byte) values[i];
        return new DataInputStream(new ByteArrayInputStream(bytes));
    }
}
