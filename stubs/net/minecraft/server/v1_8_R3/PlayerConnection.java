package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: it keeps the packets sent to the
 * player, in order, in sentPackets.
 */
public class PlayerConnection {

    public final List<Packet<?>> sentPackets = new CopyOnWriteArrayList<>();

    public void sendPacket(Packet<?> packet) {
        this.sentPackets.add(packet);
    }
}
