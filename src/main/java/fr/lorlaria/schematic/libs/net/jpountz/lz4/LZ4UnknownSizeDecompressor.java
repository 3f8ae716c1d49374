/*
 * Decompresses srcLen input bytes when the output size is unknown, optionally capped by
 * maxDestLen.
 */
package fr.lorlaria.schematic.libs.net.jpountz.lz4;

@Deprecated
public interface LZ4UnknownSizeDecompressor {
    int decompress(byte[] src, int srcOff, int srcLen, byte[] dest, int destOff, int maxDestLen);

    int decompress(byte[] src, int srcOff, int srcLen, byte[] dest, int destOff);
}
