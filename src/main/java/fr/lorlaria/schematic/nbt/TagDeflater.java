/*
 * Compression TagContainer applies to its whole file: none, LZ4 frames or GZIP.
 */
package fr.lorlaria.schematic.nbt;

public enum TagDeflater
{
  NO_COMPRESSION, LZ4, GZIP
}
