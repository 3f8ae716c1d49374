/*
 * Writes and reads strings as a length prefix followed by the charset's encoded bytes, with the
 * prefix width set by StringType and INT used by the shorter overloads. decodeString reads the
 * prefix unsigned for BYTE and SHORT, then fetches the bytes through readBytes. Encoding and
 * decoding errors become IllegalArgumentException.
 */
package fr.lorlaria.schematic.nbt;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

public class TagUtils
{
  public static void encodeString(DataOutputStream output, String value, Charset charset, StringType type) throws IOException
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

    // The prefix counts encoded bytes, not characters; writeByte and writeShort keep only the low
    // 8 or 16 bits, so BYTE holds up to 255 bytes and SHORT up to 65535.
    if (type == StringType.BYTE)
      output.writeByte(bytes.length);
    else if (type == StringType.SHORT)
      output.writeShort(bytes.length);
    else
      output.writeInt(bytes.length);

    output.write(bytes);
  }

  public static String decodeString(DataInputStream input, Charset charset, StringType type) throws IOException
  {
    byte[] buffer;

    // Must use the same StringType and charset as the encoder, or the prefix and bytes are
    // misread.
    if (type == StringType.BYTE)
      buffer = readBytes(input, input.readUnsignedByte());
    else if (type == StringType.SHORT)
      buffer = readBytes(input, input.readUnsignedShort());
    else
      buffer = readBytes(input, input.readInt());

    CharsetDecoder decoder = charset.newDecoder();
    String value;

    try
    {
      value = decoder.decode(ByteBuffer.wrap(buffer)).toString();
    }
    catch (CharacterCodingException e)
    {
      throw new IllegalArgumentException("Unable to decode string", e);
    }

    return value;
  }

  /**
   * Reads exactly length bytes in chunks of at most 8192, so a large declared length does not
   * allocate that much before the data arrives; for example, 20000 reads as 8192, 8192 and 3616
   * when each read fills its request. The loop absorbs reads that return fewer bytes, and reaching
   * the end of the stream first throws EOFException.
   */
  private static byte[] readBytes(DataInputStream input, int length) throws IOException
  {
    // Only the INT prefix can be negative.
    if (length < 0)
      throw new IOException("Invalid string length: " + length);

    byte[] chunk = new byte[Math.min(length, 8192)];
    ByteArrayOutputStream output = new ByteArrayOutputStream(chunk.length);
    int remaining = length;

    while (remaining > 0)
    {
      int read = input.read(chunk, 0, Math.min(remaining, chunk.length));

      if (read < 0)
        throw new EOFException();

      output.write(chunk, 0, read);
      remaining -= read;
    }

    return output.toByteArray();
  }

  public static void encodeString(DataOutputStream output, String value, Charset charset) throws IOException
  {
    encodeString(output, value, charset, StringType.INT);
  }

  public static String decodeString(DataInputStream input, Charset charset) throws IOException
  {
    return decodeString(input, charset, StringType.INT);
  }

  public enum StringType
  {
    BYTE, SHORT, INT,
  }
}
