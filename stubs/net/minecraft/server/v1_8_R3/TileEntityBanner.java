package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a base colour and patterns, each a
 * compound with "Color" and "Pattern".
 */
public class TileEntityBanner extends TileEntity {

    public int color;
    public NBTTagList patterns = new NBTTagList();
}
