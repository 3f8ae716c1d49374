/*
 * Common base for tag types whose value is a TileEntityData, handed straight to Tag.
 */
package fr.lorlaria.schematic.nbt.type.tileentity;

import fr.lorlaria.schematic.nbt.Tag;
import fr.lorlaria.schematic.schematic.data.TileEntityData;

public abstract class TileEntityTag<T extends TileEntityData<?>> extends Tag<T> {
	public TileEntityTag(T value) {
		super(value);
	}
}
