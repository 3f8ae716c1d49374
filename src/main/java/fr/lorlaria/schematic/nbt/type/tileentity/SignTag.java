/*
 * Passes each of a sign's four lines through IChatBaseComponent.ChatSerializer.a and writes the
 * resulting string as UTF-8; load reads four strings back and passes each through the same-named
 * method to rebuild the components.
 */
package fr.lorlaria.schematic.nbt.type.tileentity;

import fr.lorlaria.schematic.nbt.TagUtils;
import fr.lorlaria.schematic.schematic.data.tileentity.SignData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;

public class SignTag extends TileEntityTag<SignData> {
	public SignTag(SignData value) {
		super(value);
	}
	public SignTag() {
		super(new SignData());
	}

	@Override
	public void save(DataOutputStream output) throws IOException {
		IChatBaseComponent[] components = this.value.lines;

		// Exactly four entries are written whatever the array's length, so lines must hold at
		// least four elements.
		for (int i = 0; i < 4; i++) {
			String line = IChatBaseComponent.ChatSerializer.a(components[i]);
			TagUtils.encodeString(output, line, StandardCharsets.UTF_8, TagUtils.StringType.BYTE);
		}
	}

	@Override
	public void load(DataInputStream input) throws IOException {
		// A new array replaces lines as a whole instead of filling the old one.
		IChatBaseComponent[] components = new IChatBaseComponent[4];

		for (int i = 0; i < 4; i++) {
			String line = TagUtils.decodeString(input, StandardCharsets.UTF_8, TagUtils.StringType.BYTE);
			components[i] = IChatBaseComponent.ChatSerializer.a(line);
		}
		this.value.lines = components;
	}
}
