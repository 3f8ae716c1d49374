package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's interface of this name: what the server sends to a
 * player. T is the listener that handles it on the player's side.
 */
public interface Packet<T> {
}
