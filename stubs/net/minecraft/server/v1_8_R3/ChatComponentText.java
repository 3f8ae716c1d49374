package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: plain chat text.
 */
public class ChatComponentText implements IChatBaseComponent {

    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
