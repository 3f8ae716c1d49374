package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: the base of its tags.
 */
public abstract class NBTBase {
}
