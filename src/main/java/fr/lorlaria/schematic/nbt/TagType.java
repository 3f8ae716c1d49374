/*
 * Maps each tag class to the id byte stored before its payload, and each id back to a supplier of
 * tag instances. The id is the constant's ordinal: TAG_BY_ID turns an id into a constant, and
 * ID_BY_CLASS turns a tag's exact class into an id. TagCompound and TagContainer use both lookups
 * when saving and loading.
 */
package fr.lorlaria.schematic.nbt;

import fr.lorlaria.schematic.nbt.type.ByteArrayTag;
import fr.lorlaria.schematic.nbt.type.ByteTag;
import fr.lorlaria.schematic.nbt.type.DoubleTag;
import fr.lorlaria.schematic.nbt.type.EndTag;
import fr.lorlaria.schematic.nbt.type.FloatTag;
import fr.lorlaria.schematic.nbt.type.IntArrayTag;
import fr.lorlaria.schematic.nbt.type.IntTag;
import fr.lorlaria.schematic.nbt.type.ListTag;
import fr.lorlaria.schematic.nbt.type.LongArrayTag;
import fr.lorlaria.schematic.nbt.type.LongTag;
import fr.lorlaria.schematic.nbt.type.ShortTag;
import fr.lorlaria.schematic.nbt.type.StringTag;
import fr.lorlaria.schematic.nbt.type.entity.ArmorStandTag;
import fr.lorlaria.schematic.nbt.type.entity.MinecartTag;
import fr.lorlaria.schematic.nbt.type.tileentity.BannerTag;
import fr.lorlaria.schematic.nbt.type.tileentity.FlowerPotTag;
import fr.lorlaria.schematic.nbt.type.tileentity.MobSpawnerTag;
import fr.lorlaria.schematic.nbt.type.tileentity.SignTag;
import fr.lorlaria.schematic.nbt.type.tileentity.SkullTag;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public enum TagType
{
  /**
   * Ordinals are the ids on disk, from END 0 through LONG_ARRAY 12, then BANNER 13 to MINECART 19;
   * inserting or reordering constants changes how existing files are read.
   */
  END(EndTag.class, EndTag::getTag),
  BYTE(ByteTag.class, ByteTag::new),
  SHORT(ShortTag.class, ShortTag::new),
  INT(IntTag.class, IntTag::new),
  LONG(LongTag.class, LongTag::new),
  FLOAT(FloatTag.class, FloatTag::new),
  DOUBLE(DoubleTag.class, DoubleTag::new),
  BYTE_ARRAY(ByteArrayTag.class, ByteArrayTag::new),
  STRING(StringTag.class, StringTag::new),
  LIST(ListTag.class, ListTag::new),
  COMPOUND(TagCompound.class, TagCompound::new),
  INT_ARRAY(IntArrayTag.class, IntArrayTag::new),
  LONG_ARRAY(LongArrayTag.class, LongArrayTag::new),

  BANNER(BannerTag.class, BannerTag::new),
  FLOWER_POT(FlowerPotTag.class, FlowerPotTag::new),
  MOB_SPAWNER(MobSpawnerTag.class, MobSpawnerTag::new),
  SIGN(SignTag.class, SignTag::new),
  SKULL(SkullTag.class, SkullTag::new),
  ARMOR_STAND(ArmorStandTag.class, ArmorStandTag::new),
  MINECART(MinecartTag.class, MinecartTag::new);

  /**
   * values() works here because enum constants are initialized before the other static fields.
   */
  private static final TagType[] TAG_BY_ID = values();
  private static final Map<Class<? extends Tag<?>>, Byte> ID_BY_CLASS = new HashMap<>(TAG_BY_ID.length);

  /**
   * The 20 ordinals all fit in a byte.
   */
  static
  {
    for (TagType tagType : TAG_BY_ID)
      ID_BY_CLASS.put(tagType.clazz, (byte) tagType.ordinal());
  }

  private final Class<? extends Tag<?>> clazz;

  private final Supplier<Tag<?>> supplier;

  TagType(Class<? extends Tag<?>> clazz, Supplier<Tag<?>> supplier)
  {
    this.clazz = clazz;
    this.supplier = supplier;
  }

  public Class<? extends Tag<?>> getClazz()
  {
    return clazz;
  }

  public Tag<?> getNewTag()
  {
    return supplier.get();
  }

  /**
   * Lookup by exact runtime class, so a subclass of a registered tag class has no id of its own.
   */
  public static byte getByTag(Tag<?> tag)
  {
    return ID_BY_CLASS.get(tag.getClass());
  }

  /**
   * Returns what the constant's supplier gives; since ids are ordinals, a value outside 0 to 19
   * throws ArrayIndexOutOfBoundsException.
   */
  public static Tag<?> getById(int ordinal)
  {
    return TAG_BY_ID[ordinal].supplier.get();
  }
}
