package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a skull's type, its rotation and
 * the player whose head it is.
 */
public class TileEntitySkull extends TileEntity {

    private int skullType;
    private int rotation;
    private GameProfile gameProfile;

    public int getSkullType() {
        return this.skullType;
    }

    public void setSkullType(int skullType) {
        this.skullType = skullType;
    }

    public int getRotation() {
        return this.rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }

    public void setGameProfile(GameProfile gameProfile) {
        this.gameProfile = gameProfile;
    }
}
