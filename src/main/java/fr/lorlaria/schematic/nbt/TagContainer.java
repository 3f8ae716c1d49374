/*
 * Keeps an ordered list of unnamed tags backed by one file, compressed with LZ4 frames or GZIP, or
 * left plain, according to the TagDeflater. The file holds an int count, then each tag's TagType
 * id byte and payload, so load must use the same deflater as the save that wrote it. After load,
 * the getNext methods walk the list with a shared cursor and cast each tag to the expected type,
 * so reads must follow the order in which tags were added. I/O failures surface as
 * IllegalArgumentException carrying the file's absolute path.
 */
package fr.lorlaria.schematic.nbt;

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
import fr.lorlaria.schematic.schematic.SchematicData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.jpountz.lz4.LZ4FrameInputStream;
import net.jpountz.lz4.LZ4FrameOutputStream;

public class TagContainer
{
  private final File file;
  private final TagDeflater deflater;

  /**
   * Live list: getTags hands it out and setTags replaces it, and neither resets the cursor.
   */
  private List<Tag<?>> tags;

  /**
   * Cursor for the getNext methods; only load resets it to 0.
   */
  private int currentIndex;

  public TagContainer(File file, TagDeflater deflater)
  {
    this(file, deflater, null);
  }

  /**
   * size is only an initial capacity hint, with null using the default. An existing file is left
   * untouched; a missing one is created empty along with its parent directories, so a later load
   * reads no tags.
   */
  public TagContainer(File file, TagDeflater deflater, Integer size)
  {
    if (deflater == null)
      throw new IllegalArgumentException("Tag deflater cannot be null");

    this.tags = size == null ? new ArrayList<>() : new ArrayList<>(size);
    this.file = file;
    this.deflater = deflater;

    if (file.exists())
      return;

    if (file.getParentFile() != null && !file.getParentFile().exists())
      file.getParentFile().mkdirs();

    try
    {
      file.createNewFile();
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException("Cannot create named binary tag (NBT) file: " + fullPath(), e);
    }
  }

  public void save()
  {
    // FileOutputStream truncates the file, and closing the DataOutputStream also closes the
    // compressor, which finishes the compressed stream before the file closes.
    try (DataOutputStream output = compress())
    {
      output.writeInt(tags.size());

      for (Tag<?> tag : tags)
      {
        // The id goes before the payload so load can create the right tag class before reading it.
        output.writeByte(TagType.getByTag(tag));
        tag.save(output);
      }
    } catch (IOException e) {
      throw new IllegalArgumentException("Cannot save named binary tag (NBT) file: " + fullPath(), e);
    }
  }

  public void load()
  {
    // Cleared first so a load replaces the contents instead of appending, and read again from the
    // first tag; an empty file leaves the list empty.
    tags.clear();
    currentIndex = 0;
    try (FileInputStream fileInput = new FileInputStream(file))
    {
      // decompress returns null for an empty file; try-with-resources accepts a null resource and
      // skips closing it.
      try (DataInputStream input = decompress(fileInput))
      {
        if (input == null)
          return;

        int size = input.readInt();
        for (int i = 0; i < size; i++)
        {
          byte type = input.readByte();
          Tag<?> tag = TagType.getById(type);

          tag.load(input);
          tags.add(tag);
        }
      }
      catch (IOException e)
      {
        throw new IllegalArgumentException("Cannot load named binary tag (NBT) file: " + fullPath(), e);
      }
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException("Cannot load named binary tag (NBT) file: " + fullPath(), e);
    }
  }

  /**
   * Random access that leaves the cursor where it is.
   */
  public <T extends Tag<?>> T get(int index)
  {
    return (T) tags.get(index);
  }

  /**
   * Throws IndexOutOfBoundsException past the end, so check hasNextTag first. The cast is
   * unchecked, and a wrong type fails where the caller uses the result.
   */
  public <T extends Tag<?>> T getNextTag()
  {
    Tag<?> nextNode = tags.get(currentIndex);
    currentIndex++;

    return (T) nextNode;
  }

  /**
   * Only a stored 1 counts as true.
   */
  public boolean getNextBoolean()
  {
    return getNextByte() == 1;
  }

  public byte getNextByte()
  {
    return ((ByteTag) getNextTag()).value;
  }

  public short getNextShort()
  {
    return ((ShortTag) getNextTag()).value;
  }

  public int getNextInt()
  {
    return ((IntTag) getNextTag()).value;
  }

  public long getNextLong()
  {
    return ((LongTag) getNextTag()).value;
  }

  public float getNextFloat()
  {
    return ((FloatTag) getNextTag()).value;
  }

  public double getNextDouble()
  {
    return ((DoubleTag) getNextTag()).value;
  }

  public byte[] getNextByteArray()
  {
    return ((ByteArrayTag) getNextTag()).value;
  }

  public String getNextString()
  {
    return ((StringTag) getNextTag()).value;
  }

  public <T extends Tag<?>> List<T> getNextTagList()
  {
    return (List) ((ListTag) getNextTag()).value;
  }

  public TagCompound getNextCompound()
  {
    return getNextTag();
  }

  public int[] getNextIntArray()
  {
    return ((IntArrayTag) getNextTag()).value;
  }

  public long[] getNextLongArray()
  {
    return ((LongArrayTag) getNextTag()).value;
  }

  /**
   * Returns the next tag's value rather than the tag, cast to SchematicData.
   */
  public SchematicData<?> getNextSchematicData()
  {
    Tag<?> tag = getNextTag();

    return (SchematicData<?>) tag.value;
  }

  /**
   * Compares with the current size, so tags added after reading started are still reached.
   */
  public boolean hasNextTag()
  {
    return currentIndex != tags.size();
  }

  public List<Tag<?>> getTags()
  {
    return tags;
  }

  public TagContainer add(Tag<?> tag)
  {
    tags.add(tag);

    return this;
  }

  public TagContainer addAll(List<Tag<?>> tags)
  {
    this.tags.addAll(tags);

    return this;
  }

  public void setTags(List<Tag<?>> tags)
  {
    this.tags = tags;
  }

  public boolean isEmpty()
  {
    return tags.isEmpty();
  }

  private String fullPath()
  {
    return file.getAbsolutePath();
  }

  private DataOutputStream compress() throws IOException
  {
    FileOutputStream output = new FileOutputStream(file);
    OutputStream stream = output;

    if (deflater == TagDeflater.LZ4)
      stream = new LZ4FrameOutputStream(output);
    else if (deflater == TagDeflater.GZIP)
      stream = new GZIPOutputStream(output);

    return new DataOutputStream(stream);
  }

  private DataInputStream decompress(FileInputStream input) throws IOException
  {
    // An empty file yields null instead of a stream, so load can treat it as holding no tags
    // rather than failing on the first read.
    if (input.available() == 0)
      return null;

    InputStream stream = input;

    if (deflater == TagDeflater.LZ4)
      stream = new LZ4FrameInputStream(input);
    else if (deflater == TagDeflater.GZIP)
      stream = new GZIPInputStream(input);

    return new DataInputStream(stream);
  }
}
