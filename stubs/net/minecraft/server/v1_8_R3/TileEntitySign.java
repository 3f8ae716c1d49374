package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: four lines of text.
 */
public class TileEntitySign extends TileEntity {

    public final IChatBaseComponent[] lines = {
            new ChatComponentText(""), new ChatComponentText(""), new ChatComponentText(""), new ChatComponentText("")
    };
}
