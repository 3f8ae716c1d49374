/*
 * Writes and reads a banner's base colour and its pattern list in a compact binary form: an int
 * colour, a one-byte pattern count, then for each pattern a one-byte colour and a US-ASCII string
 * through TagUtils. load must consume fields in exactly the order save writes them.
 */
package fr.lorlaria.schematic.nbt.type.tileentity;

import fr.lorlaria.schematic.nbt.TagUtils;
import fr.lorlaria.schematic.schematic.data.tileentity.BannerData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.NBTTagList;

public class BannerTag extends TileEntityTag<BannerData> {
	public BannerTag(BannerData value) {
		super(value);
	}
	public BannerTag() {
		super(new BannerData());
	}

	@Override
	public void save(DataOutputStream output) throws IOException {
		output.writeInt(this.value.color);

		// A null list and an empty list both save as a count of zero, so they read back the same
		// way.
		boolean patterns = this.value.patterns != null && !this.value.patterns.isEmpty();

		if (patterns) {
			int length = this.value.patterns.size();
			output.writeByte(length);
			
			for (int i = 0; i < length; i++) {
				NBTTagCompound compound = this.value.patterns.get(i);
				int color = compound.getInt("Color");
				String pattern = compound.getString("Pattern");
				
				output.writeByte(color);
				TagUtils.encodeString(output, pattern, StandardCharsets.US_ASCII, TagUtils.StringType.BYTE);
			}
		} else {
			output.writeByte(0);
		}
	}

	@Override
	public void load(DataInputStream input) throws IOException {
		this.value.color = input.readInt();
		
		int length = input.readByte();
		// With a count of zero, patterns keeps whatever value it held before load.
		if (length > 0) {
			NBTTagList list = new NBTTagList();
			
			for (int i = 0; i < length; i++) {
				NBTTagCompound compound = new NBTTagCompound();
				int color = input.readByte();
				String pattern = TagUtils.decodeString(input, StandardCharsets.US_ASCII, TagUtils.StringType.BYTE);
				compound.setInt("Color", color);
				compound.setString("Pattern", pattern);
				list.add(compound);
			}
			this.value.patterns = list;
		}
	}
}
