package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name.
 */
public abstract class EntityHuman extends Entity {

    protected EntityHuman(World world) {
        super(world, 0.6F, 1.8F);
    }
}
