package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name, with a few of its items.
 */
public class Item {

    public static final RegistryMaterials<MinecraftKey, Item> REGISTRY = new RegistryMaterials<>();

    static {
        for (String name : new String[] {"stone", "red_flower", "skull", "diamond_sword", "diamond_helmet"})
            REGISTRY.a(new MinecraftKey(name), new Item());
    }

    /**
     * The item of a key such as "stone" or "minecraft:stone"; null for an unknown or empty key.
     */
    public static Item d(String key) {
        return key.isEmpty() ? null : REGISTRY.get(new MinecraftKey(key));
    }
}
