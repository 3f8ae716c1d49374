package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's enum of this name: the four ways a player can face.
 */
public enum EnumDirection {
    SOUTH, WEST, NORTH, EAST;

    /**
     * The nearest of SOUTH (yaw 0), WEST (90), NORTH (180) and EAST (270).
     */
    public static EnumDirection fromAngle(double yaw) {
        return values()[MathHelper.floor(yaw / 90.0D + 0.5D) & 3];
    }
}
