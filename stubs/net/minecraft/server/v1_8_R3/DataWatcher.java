package net.minecraft.server.v1_8_R3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: an entity's values by index.
 */
public class DataWatcher {

    private final Map<Integer, Object> values = new ConcurrentHashMap<>();

    /**
     * 0 where nothing was watched.
     */
    public byte getByte(int index) {
        return (Byte) this.values.getOrDefault(index, (byte) 0);
    }

    public void watch(int index, Object value) {
        this.values.put(index, value);
    }
}
