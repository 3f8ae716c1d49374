package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name.
 */
public class TileEntityMobSpawner extends TileEntity {

    private final MobSpawnerAbstract spawner = new MobSpawnerAbstract();

    public MobSpawnerAbstract getSpawner() {
        return this.spawner;
    }
}
