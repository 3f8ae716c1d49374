package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: the blocks the plug-in names.
 */
public class Blocks {

    public static final Block AIR = Block.d.a(0).getBlock();
}
