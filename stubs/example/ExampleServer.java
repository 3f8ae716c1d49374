package example;

import fr.lorlaria.schematic.schematic.Schematic;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R3.Block;
import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.ChunkSection;
import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.EntityArmorStand;
import net.minecraft.server.v1_8_R3.EntityMinecartAbstract;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.World;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Example server: it does the part of the Minecraft 1.8.8 server, on the stand-in in stubs/, for a
 * world with one online player. It loads and enables the plug-in that plugin.yml names, then reads
 * standard input a line at a time:
 * <ul>
 * <li>/... is the player's typed command;</li>
 * <li>tp x y z [yaw] moves the player;</li>
 * <li>setblock x y z id[:data] places a block, and getblock x y z prints it as id:data;</li>
 * <li>summon armor_stand|minecart x y z adds an entity, and entities lists them.</li>
 * </ul>
 * What the player is sent is printed, without colour codes.
 */
public class ExampleServer {

    public final CraftServer server = new CraftServer();
    public final World world = this.server.getWorld().getHandle();
    public final CraftPlayer player = new CraftPlayer(this.server.getWorld(), new EntityPlayer(this.world));
    public final JavaPlugin plugin;

    /**
     * The plug-in's data folder is plugins/&lt;name&gt; under folder.
     */
    public ExampleServer(File folder) throws Exception {
        this.world.players.add(this.player.getHandle());

        Map<String, String> description = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ExampleServer.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] pair = line.split(":", 2);
                if (pair.length == 2)
                    description.put(pair[0].trim(), pair[1].trim());
            }
        }

        String name = description.get("name");
        this.plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
        this.plugin.init(this.server, name, new File(folder, "plugins" + File.separator + name));
        this.plugin.onEnable();
    }

    /**
     * Runs one line, then lets the plug-in's worker and the main-thread tasks finish, as the time
     * between two typed lines would. Returns what is printed for it.
     */
    public List<String> run(String line) throws Exception {
        List<String> output = new ArrayList<>();
        String[] words = line.trim().split(" +");
        EntityPlayer entity = this.player.getHandle();

        if (line.startsWith("/")) {
            if (!this.server.getCommandMap().dispatch(this.player, line.substring(1)))
                output.add("Unknown command: " + words[0]);
        } else if (words[0].equals("tp")) {
            entity.locX = Double.parseDouble(words[1]);
            entity.locY = Double.parseDouble(words[2]);
            entity.locZ = Double.parseDouble(words[3]);
            if (words.length > 4)
                entity.yaw = Float.parseFloat(words[4]);
        } else if (words[0].equals("setblock")) {
            BlockPosition position = position(words, 1);
            String[] id = words[4].split(":");
            ChunkSection[] sections = this.world.getChunkAt(position.getX() >> 4, position.getZ() >> 4).getSections();

            if (sections[position.getY() >> 4] == null)
                sections[position.getY() >> 4] = new ChunkSection(position.getY() >> 4 << 4, true);
            sections[position.getY() >> 4].setType(position.getX() & 15, position.getY() & 15, position.getZ() & 15,
                    Block.d.a(Integer.parseInt(id[0]) << 4 | (id.length > 1 ? Integer.parseInt(id[1]) : 0)));
        } else if (words[0].equals("getblock")) {
            BlockPosition position = position(words, 1);
            output.add(this.world.getChunkAt(position.getX() >> 4, position.getZ() >> 4).getBlockData(position).toString());
        } else if (words[0].equals("summon")) {
            double x = Double.parseDouble(words[2]), y = Double.parseDouble(words[3]), z = Double.parseDouble(words[4]);
            this.world.addEntity(words[1].equals("minecart")
                    ? EntityMinecartAbstract.a(this.world, x, y, z, EntityMinecartAbstract.EnumMinecartType.RIDEABLE)
                    : new EntityArmorStand(this.world, x, y, z), CreatureSpawnEvent.SpawnReason.CUSTOM);
        } else if (words[0].equals("entities")) {
            for (Entity each : this.world.entityList)
                output.add(each.getClass().getSimpleName() + " " + each.locX + " " + each.locY + " " + each.locZ);
        } else {
            output.add("Unknown line: " + line);
        }

        do {
            Schematic.schematicService.submit(() -> { }).get();
        } while (MinecraftServer.getServer().runTasks() > 0);

        output.addAll(this.player.messages);
        this.player.messages.clear();
        return output;
    }

    private static BlockPosition position(String[] words, int from) {
        return new BlockPosition(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    public static void main(String[] args) throws Exception {
        ExampleServer example = new ExampleServer(new File(System.getProperty("user.dir")));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));

        for (String line; (line = input.readLine()) != null; ) {
            if (line.trim().isEmpty())
                continue;
            try {
                for (String message : example.run(line))
                    System.out.println(message.replaceAll("\u00A7.", ""));
            } catch (Exception e) {
                System.out.println("Could not run \"" + line + "\": " + e);
            }
        }

        example.plugin.onDisable();
        System.exit(0);
    }
}
