package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a minecart of any type.
 */
public class EntityMinecartAbstract extends Entity {

    private final EnumMinecartType type;

    private EntityMinecartAbstract(World world, double x, double y, double z, EnumMinecartType type) {
        super(world, 0.98F, 0.7F);
        this.locX = x;
        this.locY = y;
        this.locZ = z;
        this.type = type;
    }

    /**
     * A new minecart of that type.
     */
    public static EntityMinecartAbstract a(World world, double x, double y, double z, EnumMinecartType type) {
        return new EntityMinecartAbstract(world, x, y, z, type);
    }

    public EnumMinecartType s() {
        return this.type;
    }

    public enum EnumMinecartType {
        RIDEABLE, CHEST, FURNACE, TNT, SPAWNER, HOPPER, COMMAND_BLOCK;

        /**
         * The type whose id, its ordinal, is given.
         */
        public static EnumMinecartType a(int id) {
            return values()[id];
        }
    }
}
