/*
 * Converts a server item stack to and from its registry key, written as an ASCII string with a
 * one-byte length, where the empty key stands for no item. Only the key is stored, so count and
 * other stack data do not survive a round trip.
 */
package fr.lorlaria.schematic.nbt.serializer;

import fr.lorlaria.schematic.nbt.TagUtils;
import fr.lorlaria.schematic.nbt.TagUtils.StringType;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.v1_8_R3.Item;
import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.MinecraftKey;

public class ItemSerializer {

    /**
     * An empty key means no item and yields null; any other key yields a stack of exactly one.
     */
    public static ItemStack deserialize(DataInputStream inputStream) throws IOException {
        String item = TagUtils.decodeString(inputStream, StandardCharsets.US_ASCII, StringType.BYTE);
        return item.equals("") ? null : new ItemStack(Item.d(item), 1);
    }

    public static void serialize(DataOutputStream outputStream, ItemStack itemStack) throws IOException {
        if(itemStack == null) {
            TagUtils.encodeString(outputStream, "", StandardCharsets.US_ASCII, StringType.BYTE);
            return;
        }
        // An item with no registry key is also written as the empty key, so it reads back as null,
        // the same as a missing stack.
        MinecraftKey key = Item.REGISTRY.c(itemStack.getItem());
        TagUtils.encodeString(outputStream, key == null ? "" : key.toString(), StandardCharsets.US_ASCII, StringType.BYTE);
    }

}
