package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a key such as "minecraft:stone".
 */
public class MinecraftKey {

    private final String key;

    /**
     * A key without a namespace is in "minecraft".
     */
    public MinecraftKey(String key) {
        this.key = key.contains(":") ? key : "minecraft:" + key;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof MinecraftKey && this.key.equals(((MinecraftKey) object).key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return this.key;
    }
}
