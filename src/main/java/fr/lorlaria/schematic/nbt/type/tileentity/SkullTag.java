/*
 * Writes a skull's type and rotation as one byte each, then a boolean flag and, only when a
 * profile is set, the profile through ProfileSerializer. load mirrors that order, using the flag
 * to decide whether profile data follows.
 */
package fr.lorlaria.schematic.nbt.type.tileentity;

import fr.lorlaria.schematic.nbt.serializer.ProfileSerializer;
import fr.lorlaria.schematic.schematic.data.tileentity.SkullData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SkullTag extends TileEntityTag<SkullData> {
	public SkullTag(SkullData value) {
		super(value);
	}
	public SkullTag() {
		super(new SkullData());
	}

	@Override
	public void save(DataOutputStream output) throws IOException {
		// Masking keeps the low eight bits, the same bits writeByte emits.
		output.writeByte(this.value.type & 0xFF);
		output.writeByte(this.value.rotation & 0xFF);
		
		boolean profile = this.value.profile != null;
		output.writeBoolean(profile);
		if (profile) {
			ProfileSerializer.serialize(output, this.value.profile);
		}
		
	}

	@Override
	public void load(DataInputStream input) throws IOException {
		this.value.type = input.readByte();
		this.value.rotation = input.readByte();
		
		boolean profile = input.readBoolean();
		// With a false flag the profile field keeps its previous value.
		if (profile) {
			this.value.profile = ProfileSerializer.deserialize(input);
		}
	}
}
