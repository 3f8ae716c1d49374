/*
 * Adds the minecart type after the entity header as one byte holding the enum ordinal, and onLoad
 * passes that byte back through EnumMinecartType.a. The no-argument constructor gives load a fresh
 * data object to fill.
 */
package fr.lorlaria.schematic.nbt.type.entity;

import fr.lorlaria.schematic.schematic.data.entity.MinecartData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.server.v1_8_R3.EntityMinecartAbstract;

public class MinecartTag extends EntityTag<MinecartData> {

    public MinecartTag(MinecartData value) {
        super(value);
    }

    public MinecartTag() {
        super(new MinecartData());
    }

    @Override
    public void onSave(DataOutputStream outputStream) throws IOException {
        outputStream.writeByte(value.type.ordinal());
    }

    @Override
    public void onLoad(DataInputStream inputStream) throws IOException {
        value.type = EntityMinecartAbstract.EnumMinecartType.a(inputStream.readByte());
    }

}
