package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the Minecraft 1.8.8 server's interface of this name: a piece of chat text.
 */
public interface IChatBaseComponent {

    String getText();

    /**
     * A component as JSON text, such as {"text":"Hello"}, and back.
     */
    class ChatSerializer {

        public static String a(IChatBaseComponent component) {
            JsonObject json = new JsonObject();
            json.addProperty("text", component.getText());
            return json.toString();
        }

        public static IChatBaseComponent a(String json) {
            return new ChatComponentText(JsonParser.parseString(json).getAsJsonObject().get("text").getAsString());
        }
    }
}
