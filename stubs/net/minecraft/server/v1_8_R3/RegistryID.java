package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: values by a number.
 */
public class RegistryID<T> {

    private final Map<Integer, T> values = new HashMap<>();

    public void a(T value, int id) {
        this.values.put(id, value);
    }

    /**
     * Null for an id that holds nothing.
     */
    public T a(int id) {
        return this.values.get(id);
    }
}
