/*
 * Base of each tag: a public, mutable value of type T that the subclass's save and load write and
 * read.
 */
package fr.lorlaria.schematic.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class Tag<T>
{
  public T value;

  public Tag(T value)
  {
    this.value = value;
  }

  public abstract void save(DataOutputStream output) throws IOException;

  public abstract void load(DataInputStream input) throws IOException;
}
