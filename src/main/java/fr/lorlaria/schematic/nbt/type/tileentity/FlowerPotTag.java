/*
 * Stores a flower pot's item as a US-ASCII string key followed by its int data value, and load
 * restores both in that same order, passing the read string to Item.d.
 */
package fr.lorlaria.schematic.nbt.type.tileentity;

import fr.lorlaria.schematic.nbt.TagUtils;
import fr.lorlaria.schematic.schematic.data.tileentity.FlowerPotData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.v1_8_R3.Item;
import net.minecraft.server.v1_8_R3.MinecraftKey;

public class FlowerPotTag extends TileEntityTag<FlowerPotData> {
	public FlowerPotTag(FlowerPotData value) {
		super(value);
	}
	public FlowerPotTag() {
		super(new FlowerPotData());
	}

	@Override
	public void save(DataOutputStream output) throws IOException {
		MinecraftKey key = Item.REGISTRY.c(this.value.item);

		// When Item.REGISTRY.c gives no key, an empty string is written so the data int still sits
		// right after a string.
		TagUtils.encodeString(output, key == null ? "" : key.toString(), StandardCharsets.US_ASCII, TagUtils.StringType.BYTE);
		output.writeInt(this.value.data);
	}

	@Override
	public void load(DataInputStream input) throws IOException {
		this.value.item = Item.d(TagUtils.decodeString(input, StandardCharsets.US_ASCII, TagUtils.StringType.BYTE));
		this.value.data = input.readInt();

	}
}
