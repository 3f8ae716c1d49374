/*
 * Decompressor contract for input whose decompressed length destLen is known.
 */
package fr.lorlaria.schematic.libs.net.jpountz.lz4;

@Deprecated
public interface LZ4Decompressor {
    int decompress(byte[] src, int srcOff, byte[] dest, int destOff, int destLen);
}
