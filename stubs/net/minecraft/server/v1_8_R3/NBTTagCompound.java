package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: values by name.
 */
public class NBTTagCompound extends NBTBase {

    private final Map<String, Object> values = new HashMap<>();

    public void setInt(String key, int value) {
        this.values.put(key, value);
    }

    /**
     * 0 where the key holds no int.
     */
    public int getInt(String key) {
        Object value = this.values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void setString(String key, String value) {
        this.values.put(key, value);
    }

    /**
     * "" where the key holds no string.
     */
    public String getString(String key) {
        Object value = this.values.get(key);
        return value instanceof String ? (String) value : "";
    }
}
