/*
 * Writes a player profile as its name and UUID string, each with a one-byte length, then a
 * one-byte count of textures properties, each stored as a value and a signature with short
 * lengths. Reading consumes the same fields in the same order. A profile lacking a name or id is
 * written as empty strings with a zero count. Deserialize turns that record, or any record with no
 * textures entries, back into null.
 */
package fr.lorlaria.schematic.nbt.serializer;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import fr.lorlaria.schematic.nbt.TagUtils;
import fr.lorlaria.schematic.nbt.TagUtils.StringType;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

public class ProfileSerializer {

    public static void serialize(DataOutputStream outputStream, GameProfile profile) throws IOException {
        boolean exists = profile.getName() != null && !profile.getName().isEmpty() && profile.getId() != null;
        TagUtils.encodeString(outputStream, exists ? profile.getName() : "", StandardCharsets.US_ASCII, StringType.BYTE);
        TagUtils.encodeString(outputStream, exists ? profile.getId().toString() : "", StandardCharsets.US_ASCII, StringType.BYTE);
        // A profile that has properties but none under the textures key still writes a count of
        // zero, which deserialize reads back as null.
        boolean properties = exists && !profile.getProperties().isEmpty();
        if(properties) {
            Collection<Property> textures = profile.getProperties().get("textures");
            outputStream.writeByte(textures.size());
            for(Property property : textures) {
                String texture = property.getValue();
                TagUtils.encodeString(outputStream, texture, StandardCharsets.US_ASCII, StringType.SHORT);
                // A missing signature is written as an empty string, and deserialize treats that
                // empty value as a cue to build an unsigned property.
                TagUtils.encodeString(outputStream, property.hasSignature() ? property.getSignature() : "", StandardCharsets.US_ASCII, StringType.SHORT);
            }
        } else {
            outputStream.writeByte(0);
        }
    }

    public static GameProfile deserialize(DataInputStream inputStream) throws IOException {
        String name = TagUtils.decodeString(inputStream, StandardCharsets.US_ASCII, StringType.BYTE);
        String id = TagUtils.decodeString(inputStream, StandardCharsets.US_ASCII, StringType.BYTE);
        // The count is read before name and id are checked. For records written by serialize, the
        // null cases carry a zero count, so the stream is left at the end of the record.
        int length = inputStream.readByte();
        if(name.isEmpty() || id.isEmpty()) {
            return null;
        } else {
            if(length == 0) {
                return null;
            } else {
                // A malformed id string makes UUID.fromString throw IllegalArgumentException.
                GameProfile profile = new GameProfile(UUID.fromString(id), name);
                for(int i = 0; i < length; i++) {
                    String texture = TagUtils.decodeString(inputStream, StandardCharsets.US_ASCII, StringType.SHORT);
                    String signature = TagUtils.decodeString(inputStream, StandardCharsets.US_ASCII, StringType.SHORT);
                    if(signature.isEmpty()) {
                        profile.getProperties().put("textures", new Property("textures", texture));
                    } else {
                        profile.getProperties().put("textures", new Property("textures", texture, signature));
                    }
                }
                return profile;
            }
        }
    }

}
