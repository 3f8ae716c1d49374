package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: the kind of a world.
 */
public class WorldProvider {

    private final boolean noSky;

    public WorldProvider(boolean noSky) {
        this.noSky = noSky;
    }

    /**
     * True where the world has no sky.
     */
    public boolean o() {
        return this.noSky;
    }
}
