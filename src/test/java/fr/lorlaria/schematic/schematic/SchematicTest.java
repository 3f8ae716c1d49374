/*
 * Plays the schem commands as the player on a new ExampleServer and checks the world afterwards:
 * blocks through getblock, entities through the entities line, and packets sent to the player.
 * Most tests place blocks, copy the box from (0, 64, 0) to (2, 66, 2), then paste after a tp, so
 * in the plain cases a cell at offset (dx, dy, dz) is expected at the paste position plus that
 * offset. The file tests save, then build a new server on the same folder and load, so what is
 * pasted must come from the file.
 */
package fr.lorlaria.schematic.schematic;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import example.ExampleServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.EntityArmorStand;
import net.minecraft.server.v1_8_R3.Item;
import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutMapChunk;
import net.minecraft.server.v1_8_R3.PacketPlayOutMultiBlockChange;
import net.minecraft.server.v1_8_R3.PacketPlayOutUpdateSign;
import net.minecraft.server.v1_8_R3.TileEntity;
import net.minecraft.server.v1_8_R3.TileEntityBanner;
import net.minecraft.server.v1_8_R3.TileEntityFlowerPot;
import net.minecraft.server.v1_8_R3.TileEntityMobSpawner;
import net.minecraft.server.v1_8_R3.TileEntitySign;
import net.minecraft.server.v1_8_R3.TileEntitySkull;
import net.minecraft.server.v1_8_R3.Vector3f;
import net.minecraft.server.v1_8_R3.World;

import org.bukkit.ChatColor;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SchematicTest {

    @TempDir
    File folder;

    ExampleServer server;

    /**
     * Each test gets a fresh server in its own temporary folder, so no blocks, entities or files
     * carry over between tests.
     */
    @BeforeEach
    void start() throws Exception {
        this.server = new ExampleServer(this.folder);
    }

    /**
     * Runs each line in turn and joins what they print; tp, setblock and summon print nothing, so
     * the output holds only the player's messages.
     */
    List<String> run(String... lines) throws Exception {
        List<String> output = new ArrayList<>();
        for (String line : lines)
            output.addAll(this.server.run(line));
        return output;
    }

    String block(int x, int y, int z) throws Exception {
        return run("getblock " + x + " " + y + " " + z).get(0);
    }

    /**
     * Copies the box from (0, 64, 0) to (2, 66, 2).
     */
    List<String> copy() throws Exception {
        return run("tp 0 64 0", "/schem pos 1", "tp 2 66 2", "/schem pos 2", "/schem copy");
    }

    /**
     * A finished command prints the message with "..." and then a timing line of one word,
     * "schematic in", a number and "ms"; the time varies, so only the shape is matched, and the
     * line itself is the failure message.
     */
    static void assertDone(String message, List<String> output) {
        assertEquals(ChatColor.GREEN + message + "...", output.get(0));
        assertTrue(output.get(1).matches(ChatColor.GREEN + "\\w+ schematic in \\d+ms"), output.get(1));
    }

    @Test
    void copyTakesTheRegionBetweenBothCorners() throws Exception {
        List<String> undefined = Collections.singletonList(ChatColor.RED + "Please define a region with /schem pos 1 and /schem pos 2");
        // Copy refuses before both corners are set and with only corner 1; subList(1, 2) skips the
        // pos 1 confirmation.
        assertEquals(undefined, run("/schem copy"));
        assertEquals(undefined, run("/schem pos 1", "/schem copy").subList(1, 2));

        run("setblock 1 65 1 1");
        // copy() prints the two pos confirmations first, so its two completion lines sit at 2 and
        // 3.
        assertDone("Copying schematic", copy().subList(2, 4));

        // The source block is cleared before pasting, so 1:0 at (11, 65, 11), that is (1, 65, 1)
        // plus (10, 0, 10), can only come from the clipboard.
        run("setblock 1 65 1 0", "tp 10 64 10", "/schem paste");
        assertEquals("1:0", block(11, 65, 11));
    }

    @Test
    void pastePlacesTheClipboardAtThePlayer() throws Exception {
        assertEquals(Collections.singletonList(ChatColor.RED + "Please copy a region first"), run("/schem paste"));

        run("setblock 0 64 0 1");
        copy();
        assertDone("Pasting schematic", run("tp 10 64 10", "/schem paste"));
        assertEquals("1:0", block(10, 64, 10));

        // An option outside the four listed gets this single error line.
        assertEquals(Collections.singletonList(ChatColor.RED + "Please enter a correct option: no-air, copy-air, rotate, rotate-and-copy-air"),
                run("/schem paste sideways"));
    }

    @Test
    void pasteFacesThePlayersWay() throws Exception {
        // Stone at the corner, dirt one step along x, cobblestone one step along z.
        run("setblock 0 64 0 1", "setblock 1 64 0 3", "setblock 0 64 1 4");
        copy();

        // Facing north, both axes are mirrored.
        run("tp 20 64 20 180", "/schem paste");
        assertEquals(Arrays.asList("1:0", "3:0", "4:0"), Arrays.asList(block(20, 64, 20), block(19, 64, 20), block(20, 64, 19)));

        // Facing west without rotate, only x is mirrored.
        run("tp 40 64 40 90", "/schem paste");
        assertEquals(Arrays.asList("3:0", "4:0"), Arrays.asList(block(39, 64, 40), block(40, 64, 41)));

        // Facing east with rotate, x runs along -z and z along +x.
        run("tp 60 64 60 270", "/schem paste rotate");
        assertEquals(Arrays.asList("3:0", "4:0"), Arrays.asList(block(60, 64, 59), block(61, 64, 60)));
    }

    @Test
    void onlyTheAirOptionsClearWhatWasAir() throws Exception {
        run("setblock 0 64 0 1");
        copy();
        // Type 5 is placed where the copied air cell (1, 65, 1) lands for the pastes at 30, 50 and
        // 70.
        run("setblock 31 65 31 5", "setblock 51 65 51 5", "setblock 71 65 71 5");

        run("tp 30 64 30", "/schem paste no-air", "tp 50 64 50", "/schem paste copy-air", "tp 70 64 70", "/schem paste rotate-and-copy-air");
        // no-air leaves the 5 in place, while copy-air and rotate-and-copy-air overwrite it with
        // 0:0.
        assertEquals(Arrays.asList("1:0", "5:0"), Arrays.asList(block(30, 64, 30), block(31, 65, 31)));
        assertEquals(Arrays.asList("1:0", "0:0"), Arrays.asList(block(50, 64, 50), block(51, 65, 51)));
        assertEquals(Arrays.asList("1:0", "0:0"), Arrays.asList(block(70, 64, 70), block(71, 65, 71)));

        // A block that lands above y 255 is left out, and the blocks after it are still placed.
        run("setblock 0 66 0 1", "setblock 1 64 0 3");
        copy();
        // Pasting at y 254 maps copy y 64 to 254, 65 to 255 and 66 to 256, so the block copied at
        // (0, 66, 0) falls outside, while the one at (1, 64, 0) must still reach (91, 254, 90).
        run("tp 90 254 90", "/schem paste copy-air");
        assertEquals(Arrays.asList("1:0", "3:0"), Arrays.asList(block(90, 254, 90), block(91, 254, 90)));
    }

    @Test
    void pasteAddsEachCopiedEntityOnce() throws Exception {
        run("setblock 0 64 0 1", "summon armor_stand 0.5 64 1.5", "summon minecart 1.5 64 0.5");
        copy();

        // Each paste adds one stand and one minecart at their offsets, for example the stand (0.5,
        // 64, 1.5) plus (20, 0, 20); with the originals that makes 6, sorted so the order of
        // entityList does not matter.
        run("tp 20 64 20", "/schem paste copy-air", "tp 40 64 40", "/schem paste no-air");
        List<String> entities = run("entities");
        Collections.sort(entities);
        assertEquals(Arrays.asList(
                "EntityArmorStand 0.5 64.0 1.5", "EntityArmorStand 20.5 64.0 21.5", "EntityArmorStand 40.5 64.0 41.5",
                "EntityMinecartAbstract 1.5 64.0 0.5", "EntityMinecartAbstract 21.5 64.0 20.5", "EntityMinecartAbstract 41.5 64.0 40.5"), entities);

        // With a block in the region's last cell, the entities come after every cell's entry.
        run("setblock 2 66 2 1");
        copy();
        run("tp 60 64 60", "/schem paste copy-air");
        entities = run("entities");
        // The 6 from before plus one stand and one minecart from this paste: neither is added
        // twice with the last cell filled.
        assertEquals(8, entities.size());
        assertTrue(entities.containsAll(Arrays.asList("EntityArmorStand 60.5 64.0 61.5", "EntityMinecartAbstract 61.5 64.0 60.5")), entities.toString());
    }

    @Test
    void pasteSendsChangedBlocksOneByOneUpTo64() throws Exception {
        // The live list of packets sent to the player; it is empty until the first paste, so the
        // indices count packets across both pastes.
        List<Packet<?>> sent = this.server.player.getHandle().playerConnection.sentPackets;
        run("setblock 0 64 0 1");
        copy();

        // Without an option only the one non-air cell is written, giving one multi-block packet
        // with one position.
        run("tp 10 64 10", "/schem paste");
        assertEquals(1, sent.size());
        // x 10 in bits 12 to 15, z 10 in bits 8 to 11, y 64 below.
        assertArrayEquals(new short[] {(short) 0xAA40}, ((PacketPlayOutMultiBlockChange) sent.get(0)).positions);

        // copy-air writes all 27 cells of each of 3 boxes in one chunk: past 64, whole section 4 goes.
        run("tp 0 64 0", "/schem pos 1", "tp 8 66 2", "/schem pos 2", "/schem copy", "tp 20 64 20", "/schem paste copy-air");
        // The box from (0, 64, 0) to (8, 66, 2) has 9 × 3 × 3 = 81 cells, over 64; section 4 holds
        // y 64 to 79 (64 >> 4 = 4), so its mask bit is 1 << 4 = 0x10.
        assertEquals(0x10, ((PacketPlayOutMapChunk) sent.get(1)).sectionMask);
    }

    @Test
    void saveWritesAnLz4FileUnderSchematics() throws Exception {
        assertEquals(Collections.singletonList(ChatColor.RED + "Please copy a region first"), run("/schem save house"));

        run("setblock 0 64 0 1");
        copy();
        assertDone("Saving schematic", run("/schem save house"));

        // The file lands in schematics under the plug-in's data folder, named after the argument
        // with .schematic added.
        byte[] bytes = Files.readAllBytes(new File(this.folder, "plugins/Schematic/schematics/house.schematic").toPath());
        // The LZ4 frame magic number, little-endian.
        assertArrayEquals(new byte[] {0x04, 0x22, 0x4D, 0x18}, Arrays.copyOf(bytes, 4));
    }

    @Test
    void loadReadsASavedFileIntoTheClipboard() throws Exception {
        // 35:5 carries a data value, so the file must keep data as well as ids.
        run("setblock 0 64 0 1", "setblock 2 66 2 35:5");
        copy();
        run("/schem save house");

        // A new server on the same folder still finds the saved file, so what is pasted after load
        // can only come from it.
        this.server = new ExampleServer(this.folder);
        List<String> missing = Collections.singletonList(ChatColor.RED + "This schematic doesn't exists");
        assertEquals(missing, run("/schem load castle"));
        assertEquals(missing, run("/schem load ../Schematic/schematics/house"));

        List<String> output = run("/schem load house");
        assertDone("Loading schematic", output);
        // Load prints a third line, after the two completion lines, pointing to paste.
        assertEquals(ChatColor.GREEN + "Use command /schem paste to paste your schematic.", output.get(2));

        run("tp 10 64 10", "/schem paste");
        // Offsets (0, 0, 0) and (2, 2, 2) from (10, 64, 10) give (10, 64, 10) and (12, 66, 12).
        assertEquals(Arrays.asList("1:0", "35:5"), Arrays.asList(block(10, 64, 10), block(12, 66, 12)));
    }

    @Test
    void tileEntitiesAndEntitiesComeBackFromAFile() throws Exception {
        World world = this.server.world;
        // Each tile entity below is set at the position of one of these blocks, so copy finds a
        // block and a tile entity together.
        run("setblock 0 64 0 63:4", "setblock 1 64 0 140", "setblock 2 64 0 144:1", "setblock 0 64 1 176:8", "setblock 1 64 1 52");

        TileEntitySign sign = new TileEntitySign();
        // The quotes and the non-ASCII letter check that sign text survives being written to the
        // file and read back.
        sign.lines[1] = new ChatComponentText("Hello \"you\"");
        sign.lines[2] = new ChatComponentText("Café");
        world.setTileEntity(new BlockPosition(0, 64, 0), sign);
        TileEntityFlowerPot pot = new TileEntityFlowerPot();
        pot.a(Item.d("red_flower"), 2);
        world.setTileEntity(new BlockPosition(1, 64, 0), pot);
        TileEntitySkull skull = new TileEntitySkull();
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Alex");
        profile.getProperties().put("textures", new Property("textures", "c2tpbg==", "c2lnbg=="));
        skull.setGameProfile(profile);
        skull.setRotation(5);
        world.setTileEntity(new BlockPosition(2, 64, 0), skull);
        TileEntityBanner banner = new TileEntityBanner();
        NBTTagCompound pattern = new NBTTagCompound();
        pattern.setInt("Color", 1);
        pattern.setString("Pattern", "cr");
        banner.color = 4;
        banner.patterns.add(pattern);
        world.setTileEntity(new BlockPosition(0, 64, 1), banner);
        TileEntityMobSpawner spawner = new TileEntityMobSpawner();
        spawner.getSpawner().setMobName("Zombie");
        world.setTileEntity(new BlockPosition(1, 64, 1), spawner);

        EntityArmorStand stand = new EntityArmorStand(world, 2.5, 64, 2.5);
        stand.getEquipment()[4] = new ItemStack(Item.d("diamond_helmet"), 1);
        stand.setSmall(true);
        stand.setHeadPose(new Vector3f(10, 20, 30));
        world.addEntity(stand, CreatureSpawnEvent.SpawnReason.CUSTOM);

        copy();
        // The copy keeps what the stand wore when it was taken.
        stand.getEquipment()[4] = null;
        run("/schem save house");
        // The old world, with the original blocks, tile entities and stand, is dropped; world now
        // points at the new server's.
        this.server = new ExampleServer(this.folder);
        world = this.server.world;
        run("/schem load house", "tp 20 64 20", "/schem paste", "tp 40 64 40", "/schem paste");

        assertEquals(Arrays.asList("63:4", "144:1", "176:8"), Arrays.asList(block(20, 64, 20), block(22, 64, 20), block(20, 64, 21)));
        assertEquals("Hello \"you\"", ((TileEntitySign) tile(world, 20, 64, 20)).lines[1].getText());
        assertEquals("Café", ((TileEntitySign) tile(world, 20, 64, 20)).lines[2].getText());
        assertEquals(Item.d("red_flower"), ((TileEntityFlowerPot) tile(world, 21, 64, 20)).b());
        assertEquals(2, ((TileEntityFlowerPot) tile(world, 21, 64, 20)).c());
        TileEntitySkull pastedSkull = (TileEntitySkull) tile(world, 22, 64, 20);
        assertEquals(5, pastedSkull.getRotation());
        assertEquals(profile.getId(), pastedSkull.getGameProfile().getId());
        Property texture = pastedSkull.getGameProfile().getProperties().get("textures").iterator().next();
        assertEquals(Arrays.asList("c2tpbg==", "c2lnbg=="), Arrays.asList(texture.getValue(), texture.getSignature()));
        TileEntityBanner pastedBanner = (TileEntityBanner) tile(world, 20, 64, 21);
        assertEquals(4, pastedBanner.color);
        assertEquals("cr", pastedBanner.patterns.get(0).getString("Pattern"));
        assertEquals(1, pastedBanner.patterns.get(0).getInt("Color"));
        assertEquals("Zombie", ((TileEntityMobSpawner) tile(world, 21, 64, 21)).getSpawner().getMobName());

        // The new world starts without entities, so index 0 is the stand from the first paste:
        // (2.5, 64, 2.5) plus (20, 0, 20).
        EntityArmorStand pastedStand = (EntityArmorStand) world.entityList.get(0);
        assertEquals(Arrays.asList(22.5, 64.0, 22.5), Arrays.asList(pastedStand.locX, pastedStand.locY, pastedStand.locZ));
        assertEquals(Item.d("diamond_helmet"), pastedStand.getEquipment()[4].getItem());
        // Each pasted stand wears its own items.
        assertNotSame(pastedStand.getEquipment()[4], ((EntityArmorStand) world.entityList.get(1)).getEquipment()[4]);
        assertTrue(pastedStand.isSmall());
        // The head pose was set to (10, 20, 30), so its Y is 20.
        assertEquals(20, pastedStand.headPose.getY());

        // The sign's lines reach the player.
        assertTrue(this.server.player.getHandle().playerConnection.sentPackets.stream().anyMatch(packet ->
                packet instanceof PacketPlayOutUpdateSign && ((PacketPlayOutUpdateSign) packet).position.equals(new BlockPosition(20, 64, 20))));
    }

    /**
     * The tile entity at that position in the given world, which callers cast to the type they
     * expect.
     */
    static TileEntity tile(World world, int x, int y, int z) {
        return world.getTileEntity(new BlockPosition(x, y, z));
    }
}
