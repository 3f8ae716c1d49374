package net.minecraft.server.v1_8_R3;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: values by key, and keys by value.
 */
public class RegistryMaterials<K, V> {

    private final BiMap<K, V> values = HashBiMap.create();

    public void a(K key, V value) {
        this.values.put(key, value);
    }

    public V get(K key) {
        return this.values.get(key);
    }

    /**
     * The key of a value, or null.
     */
    public K c(V value) {
        return this.values.inverse().get(value);
    }
}
