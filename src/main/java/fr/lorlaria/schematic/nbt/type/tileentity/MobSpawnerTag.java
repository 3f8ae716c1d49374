/*
 * Saves a spawner's mob ID as a single US-ASCII string through TagUtils and reads it back into the
 * same field; nothing else is stored for this tile entity.
 */
package fr.lorlaria.schematic.nbt.type.tileentity;

import fr.lorlaria.schematic.nbt.TagUtils;
import fr.lorlaria.schematic.schematic.data.tileentity.MobSpawnerData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class MobSpawnerTag extends TileEntityTag<MobSpawnerData> {
	public MobSpawnerTag(MobSpawnerData value) {
		super(value);
	}
	public MobSpawnerTag() {
		super(new MobSpawnerData());
	}

	@Override
	public void save(DataOutputStream output) throws IOException {
		TagUtils.encodeString(output, this.value.mobID, StandardCharsets.US_ASCII, TagUtils.StringType.BYTE);
	}

	@Override
	public void load(DataInputStream input) throws IOException {
		this.value.mobID = TagUtils.decodeString(input, StandardCharsets.US_ASCII, TagUtils.StringType.BYTE);
	}
}
