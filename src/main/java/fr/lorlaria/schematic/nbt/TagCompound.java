/*
 * Holds named child tags in a LinkedHashMap, so entries are saved in insertion order. It writes
 * and reads them as a sequence of type id, UTF-8 name and payload, closed by the END tag. The
 * typed setters go through buildTag, which creates a tag from the matching TagType or reuses the
 * one already under that key. The getters cast the stored value back without a type check, so each
 * getter must match what was stored under that path.
 */
package fr.lorlaria.schematic.nbt;

import fr.lorlaria.schematic.nbt.type.ListTag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TagCompound extends Tag<Map<String, Tag<?>>>
{
  public TagCompound()
  {
    super(new LinkedHashMap<>());
  }

  public TagCompound(int size)
  {
    super(new LinkedHashMap<>(size));
  }

  @Override
  public void save(DataOutputStream output) throws IOException
  {
    // The compound's own type id is written by whoever holds it (a container, a compound entry or
    // a list), so the payload starts with the first entry.
    for (Map.Entry<String, Tag<?>> entry : value.entrySet())
    {
      Tag<?> tag = entry.getValue();
      byte[] name = entry.getKey().getBytes(StandardCharsets.UTF_8);

      // The id comes from the tag's exact class through TagType; the name is written as an
      // unsigned-short byte count followed by its UTF-8 bytes, which load reads back the same way.
      output.writeByte(TagType.getByTag(tag));
      output.writeShort(name.length);
      output.write(name);
      tag.save(output);
    }

    // Closes the entry list; load stops at the first id equal to END's ordinal.
    TagType.END.getNewTag().save(output);
  }

  @Override
  public void load(DataInputStream input) throws IOException
  {
    // Entries are put into the existing map without clearing it, so loaded keys overwrite matching
    // ones and all other keys stay.
    while (true)
    {
      int id = input.readByte();

      if (id == TagType.END.ordinal())
        return;

      Tag<?> tag = TagType.getById(id);

      byte[] bytes = new byte[input.readUnsignedShort()];
      input.readFully(bytes);
      String key = new String(bytes, StandardCharsets.UTF_8);
      tag.load(input);
      value.put(key, tag);
    }
  }

  /**
   * When path exists, the stored tag object is kept and only its value is replaced, so anything
   * holding that tag sees the change; otherwise a new tag from type is added.
   */
  private <T> TagCompound buildTag(TagType type, String path, T value)
  {
    boolean containsKey = this.value.containsKey(path);
    Tag<T> tag = containsKey ? (Tag<T>) this.value.get(path) : (Tag<T>) type.getNewTag();
    tag.value = value;

    if (!containsKey)
      this.value.put(path, tag);

    return this;
  }

  /**
   * Unchecked cast: a type mismatch shows up as ClassCastException in the calling getter, and a
   * missing path as NullPointerException.
   */
  private <T> T getTag(String path)
  {
    return ((Tag<T>) value.get(path)).value;
  }

  /**
   * Compares exact classes, so a subclass of the expected tag class is not a match.
   */
  public boolean hasKeyOfType(String path, TagType type)
  {
    return value.get(path).getClass() == type.getClazz();
  }

  public boolean hasKey(String path)
  {
    return value.containsKey(path);
  }

    /**
     * Stores the string as encoded bytes in a BYTE_ARRAY tag, not a STRING tag; read it with
     * getDecodedString and the same charset. Characters the charset cannot encode raise
     * IllegalArgumentException.
     */
    public TagCompound setEncodedString(String path, String value, Charset charset)
    {
      CharsetEncoder encoder = charset.newEncoder();

      byte[] bytes;

      try
      {
        // The backing array may be larger than the encoded content
        ByteBuffer encoded = encoder.encode(CharBuffer.wrap(value));
        bytes = new byte[encoded.remaining()];
        encoded.get(bytes);
      }
      catch (CharacterCodingException e)
      {
        throw new IllegalArgumentException("Unable to encode string: " + value, e);
      }

      return setByteArray(path, bytes);
    }

  public TagCompound setByte(String path, byte value)
  {
    return buildTag(TagType.BYTE, path, value);
  }

  /**
   * Stored as 1 or 0; getBoolean treats any byte but 1, such as 2, as false.
   */
  public TagCompound setBoolean(String path, boolean value)
  {
    return setByte(path, (byte) (value ? 1 : 0));
  }

  public TagCompound setShort(String path, short value)
  {
    return buildTag(TagType.SHORT, path, value);
  }

  public TagCompound setInt(String path, int value)
  {
    return buildTag(TagType.INT, path, value);
  }

  public TagCompound setLong(String path, long value)
  {
    return buildTag(TagType.LONG, path, value);
  }

  public TagCompound setFloat(String path, float value)
  {
    return buildTag(TagType.FLOAT, path, value);
  }

  public TagCompound setDouble(String path, double value)
  {
    return buildTag(TagType.DOUBLE, path, value);
  }

  public TagCompound setByteArray(String path, byte[] value)
  {
    return buildTag(TagType.BYTE_ARRAY, path, value);
  }

  public TagCompound setString(String path, String value)
  {
    return buildTag(TagType.STRING, path, value);
  }

  public TagCompound setList(String path, List<Tag<?>> value)
  {
    return buildTag(TagType.LIST, path, value);
  }

  /**
   * Puts the compound object itself, replacing any entry under path, so later changes to it show
   * up here.
   */
  public TagCompound setCompound(String path, TagCompound compound)
  {
    this.value.put(path, compound);

    return this;
  }

  public TagCompound setIntArray(String path, int[] value)
  {
    return buildTag(TagType.INT_ARRAY, path, value);
  }

  public TagCompound setLongArray(String path, long[] value)
  {
    return buildTag(TagType.LONG_ARRAY, path, value);
  }

  public String getDecodedString(String path, Charset charset)
  {
    byte[] bytes = getByteArray(path);

    CharsetDecoder decoder = charset.newDecoder();
    String value;

    try
    {
      value = decoder.decode(ByteBuffer.wrap(bytes)).toString();
    }
    catch (CharacterCodingException e)
    {
      throw new IllegalArgumentException("Unable to decode string for path: " + path, e);
    }

    return value;
  }

  public byte getByte(String path)
  {
    return getTag(path);
  }

  public boolean getBoolean(String path)
  {
    return getByte(path) == 1;
  }

  public short getShort(String path)
  {
    return getTag(path);
  }

  public int getInt(String path)
  {
    return getTag(path);
  }

  public long getLong(String path)
  {
    return getTag(path);
  }

  public float getFloat(String path)
  {
    return getTag(path);
  }

  public double getDouble(String path)
  {
    return getTag(path);
  }

  public byte[] getByteArray(String path)
  {
    return getTag(path);
  }

  public String getString(String path)
  {
    return getTag(path);
  }

  /**
   * Returns the list held by the tag; getListTag returns the tag itself, or null when path is
   * absent.
   */
  public <T> List<Tag<T>> getList(String path)
  {
    return getTag(path);
  }

  public TagCompound getCompound(String path)
  {
    return (TagCompound) value.get(path);
  }

  public ListTag getListTag(String path)
  {
    return (ListTag) value.get(path);
  }

  public int[] getIntArray(String path)
  {
    return getTag(path);
  }

  public long[] getLongArray(String path)
  {
    return getTag(path);
  }
}
