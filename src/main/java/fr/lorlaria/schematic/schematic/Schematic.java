/*
 * Copies a box of a world into a list of placeable entries and a list of tags, writes the tags to
 * a compressed file, reads them back, and places the entries at another location, optionally
 * turned by the paste location's yaw. copy builds sizeX, sizeY, sizeZ, tags, box and dataList from
 * the world, and load builds the same fields from the container; save writes tags and paste reads
 * the sizes, box and dataList. Both builders fill dataList cell by cell in x, then z, then y
 * order, with entity entries after every block entry, and paste's air mode walks the cells in that
 * same order.
 */
package fr.lorlaria.schematic.schematic;

import fr.lorlaria.schematic.SchematicPlugin;
import fr.lorlaria.schematic.nbt.Tag;
import fr.lorlaria.schematic.nbt.TagContainer;
import fr.lorlaria.schematic.nbt.TagDeflater;
import fr.lorlaria.schematic.nbt.type.ByteArrayTag;
import fr.lorlaria.schematic.nbt.type.IntTag;
import fr.lorlaria.schematic.nbt.type.entity.ArmorStandTag;
import fr.lorlaria.schematic.nbt.type.entity.MinecartTag;
import fr.lorlaria.schematic.schematic.data.BlockData;
import fr.lorlaria.schematic.schematic.data.entity.ArmorStandData;
import fr.lorlaria.schematic.schematic.data.entity.MinecartData;
import fr.lorlaria.schematic.util.ChunkData;
import fr.lorlaria.schematic.util.WorldUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.function.DoubleBinaryOperator;
import java.util.function.LongConsumer;

import net.minecraft.server.v1_8_R3.AxisAlignedBB;
import net.minecraft.server.v1_8_R3.Block;
import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.Blocks;
import net.minecraft.server.v1_8_R3.Chunk;
import net.minecraft.server.v1_8_R3.ChunkSection;
import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.EntityArmorStand;
import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.EntityMinecartAbstract;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.EnumDirection;
import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * A region of blocks, tile entities and entities, captured by copy or load and placed by paste.
 * copy, paste, save and load all return at once and finish on schematicService. The matching
 * callback, if one is set, gets the elapsed milliseconds. Wait for onCopy or onLoad before calling
 * paste or save, because the sizes, tags, box and dataList are filled in on the worker.
 */
public class Schematic {

    public static Map<UUID, Schematic> schematics;
    /**
     * Every copy, paste, save and load submits its work here, so it has to be set before any of
     * them is called.
     */
    public static ExecutorService schematicService;
    /**
     * Air cells get no entry. paste with air walks this list with a cursor that relies on the x,
     * z, y cell order, with entities last.
     */
    private final List<SchematicData<?>> dataList = new ArrayList<>();
    /**
     * Written order is two byte arrays (block ids, then block data), three ints for the sizes, one
     * tag per captured tile entity in cell order, then one tag per entity; load reads them back in
     * that order.
     */
    private List<Tag<?>> tags;
    /**
     * Set by the name and file constructors and by save; load reads from it, so load needs one of
     * those first.
     */
    private TagContainer container;
    /**
     * Holds world coordinates while copy runs and is replaced by a box from the origin to the
     * sizes once the worker is done; load builds the same origin box.
     */
    private AxisAlignedBB box;
    private LongConsumer onCopy;
    private LongConsumer onPaste;
    private LongConsumer onLoad;
    private LongConsumer onSave;
    private Location positionA;
    private Location positionB;
    private int sizeX;
    private int sizeY;
    private int sizeZ;

    public Schematic(Location positionA, Location positionB) {
        this.positionA = positionA;
        this.positionB = positionB;
    }

    public Schematic(String name) {
        // Resolves to schematics/<name>.schematic under the plugin data folder, the same path save
        // writes for that name.
        this.container = new TagContainer(new File(SchematicPlugin.getInstance().getDataFolder(), "schematics" + File.separator + name + ".schematic"), TagDeflater.LZ4);
    }

    public Schematic(File file) {
        this.container = new TagContainer(file, TagDeflater.LZ4);
    }

    /**
     * Captures the box between positionA and positionB with both corners included, so corners at x
     * 10 and x 12 give sizeX 3. Only the two-location constructor sets the corners this needs.
     */
    public void copy() {
        final World world = ((CraftWorld)this.positionA.getWorld()).getHandle();
        final int fromX = Math.min(this.positionA.getBlockX(), this.positionB.getBlockX());
        final int fromY = Math.min(this.positionA.getBlockY(), this.positionB.getBlockY());
        final int fromZ = Math.min(this.positionA.getBlockZ(), this.positionB.getBlockZ());

        // The +1 makes each end exclusive, so the loops below still reach the larger corner;
        // corners at y 64 and y 60 give fromY 60, endY 65 and sizeY 5.
        final int endX = Math.max(this.positionA.getBlockX(), this.positionB.getBlockX()) + 1;
        final int endY = Math.max(this.positionA.getBlockY(), this.positionB.getBlockY()) + 1;
        final int endZ = Math.max(this.positionA.getBlockZ(), this.positionB.getBlockZ()) + 1;

        this.sizeX = endX - fromX;
        this.sizeY = endY - fromY;
        this.sizeZ = endZ - fromZ;

        // Only the three sizes go in now; the two byte arrays are put in front of them when the
        // worker ends, and tile and entity tags follow them.
        this.tags = new ArrayList<>();
        this.tags.add(new IntTag(this.sizeX));
        this.tags.add(new IntTag(this.sizeY));
        this.tags.add(new IntTag(this.sizeZ));
        // Spans world coordinates here, so the chunk preparation and the entity listing use the
        // copied region.
        this.box = new AxisAlignedBB(fromX, fromY, fromZ, endX, endY, endZ);

        long start = System.currentTimeMillis();
        WorldUtil.prepareChunks(world, this.box);

        schematicService.execute(() -> {
            Chunk lastChunk = null;
            // Caches the chunk of the last cell; every y cell of one x and z column lies in the
            // same chunk, so it is fetched again only when x or z crosses a chunk border.
            int lastChunkX = 0,
                lastChunkZ = 0;

            int length = endX - fromX,
                    width = endZ - fromZ,
                    height = endY - fromY;

            // blockIds gets one byte per cell, air included, at blockIndex; blockDatas gets a byte
            // only for non-air cells, at dataIndex, so dataIndex falls behind by the number of air
            // and skipped cells.
            byte[] blockIds = new byte[length * width * height],
                    blockDatas = new byte[length * width * height];

            int blockIndex = 0,
                    dataIndex = 0;

            // The x, z, y nesting fixes the order of blockIds, blockDatas, dataList and tile tags;
            // load and paste repeat the same nesting to pair cells with entries.
            for(int x = fromX; x < endX; x++) {
                for(int z = fromZ; z < endZ; z++) {
                    for(int y = fromY; y < endY; y++) {

                        int chunkX = x >> 4,
                                chunkZ = z >> 4;

                        BlockPosition position = new BlockPosition(x, y, z);

                        if(lastChunk == null || lastChunkX != chunkX || lastChunkZ != chunkZ) {
                            lastChunk = world.getChunkAt(chunkX, chunkZ);
                            lastChunkX = chunkX;
                            lastChunkZ = chunkZ;
                        }

                        // A chunk has sixteen sections of 16 blocks, so cells at y 256 and above
                        // are not read, though blockIndex still moves past them as load expects.
                        if((y >> 4) < 16) {
                            ChunkSection chunkSection = lastChunk.getSections()[y >> 4];

                            char id = 0;

                            // A null section holds only air. Inside a section the index is y*256 +
                            // z*16 + x on the low four bits, so x 5, y 18, z 3 reads section 1 at
                            // 512 + 48 + 5 = 565.
                            if(chunkSection != null)
                                id = chunkSection.getIdArray()[(y & 0xF) << 8 | (z & 0xF) << 4 | x & 0xF];

                            if(id == 0)
                                blockIds[blockIndex] = 0;

                            else {
                                // Section ids hold the block id above the 4 low metadata bits
                                byte blockId = (byte)((id >> 4) & 0xFF);
                                // A section value of 0x123 gives blockId 0x12 and blockData 3;
                                // only the low eight bits of the block id are kept.
                                byte blockData = (byte)(id & 0xF);

                                // Even metadata is stored unchanged; odd metadata is copied into
                                // both nibbles, so 3 becomes 0x33. load reads even values from the
                                // low nibble and odd ones from the high nibble.
                                if ((blockData & 1) == 0)
                                    blockData = (byte)(blockData & 0xF0 | blockData & 0xF);

                                else
                                    blockData = (byte)(blockData & 0xF | (blockData & 0xF) << 4);

                                blockIds[blockIndex] = blockId;
                                blockDatas[dataIndex] = blockData;

                                int locX = x - fromX,
                                        locY = y - fromY,
                                        locZ = z - fromZ;

                                // Returns null for air; for a sign, flower pot, skull, banner or
                                // mob spawner it also appends that tile's tag to tags, so tile
                                // tags come out in cell order.
                                SchematicData<?> data = SchematicData.createNewData(this.tags, lastChunk, position, locX, locY, locZ);

                                if(data != null) {
                                    this.dataList.add(data);
                                }

                                // Only non-air cells advance dataIndex, matching load, which reads
                                // a data byte only when the id byte is non-zero.
                                dataIndex++;
                            }
                        }
                        blockIndex++;
                    }
                }
            }

            // Armor stands and minecarts are kept with positions relative to the low corner,
            // fractions included; other entities are left out. Their tags and entries land after
            // all block data.
            WorldUtil.listEntities(world, this.box, entity -> {
                if(entity instanceof EntityArmorStand) {
                    ArmorStandData data = new ArmorStandData((EntityArmorStand)entity, entity.locX - fromX, entity.locY - fromY, entity.locZ - fromZ);
                    this.tags.add(new ArmorStandTag(data));
                    this.dataList.add(data);
                }

                else if(entity instanceof EntityMinecartAbstract) {
                    MinecartData data = new MinecartData((EntityMinecartAbstract)entity, entity.locX - fromX, entity.locY - fromY, entity.locZ - fromZ);
                    this.tags.add(new MinecartTag(data));
                    this.dataList.add(data);
                }
            });

            blockDatas = Arrays.copyOfRange(blockDatas, 0, blockIndex + 1);

            // Index 0 puts the byte arrays ahead of the three size ints, the order load reads them
            // in.
            this.tags.addAll(0, Arrays.asList(new ByteArrayTag(blockIds), new ByteArrayTag(blockDatas)));
            // From here the box starts at the origin, so a paste places it relative to its target
            // location.
            this.box = new AxisAlignedBB(0, 0, 0, endX - fromX, endY - fromY, endZ - fromZ);

            if (this.onCopy != null)
                this.onCopy.accept(System.currentTimeMillis() - start);
        });
    }

    public void paste(Location location) {
        // NO_AIR places only the stored entries and leaves the world's blocks where the schematic
        // had air.
        this.paste(location, PasteOptions.NO_AIR);
    }

    public void paste(Location location, PasteOptions options) {
        long start = System.currentTimeMillis();

        World world = ((CraftWorld)location.getWorld()).getHandle();
        WorldUtil.prepareChunks(world, this.box.c(location.getX(), location.getY(), location.getZ()));

        schematicService.execute(() -> {
            // Edits are grouped per chunk, one ChunkData each, and announced to players later on
            // the main thread.
            Map<Chunk, ChunkData> chunkMap = new HashMap<>();
            List<Packet<?>> updatePackets = new ArrayList<>();

            Set<Entity> entities = new HashSet<>();

            int lastChunkX = 0,
                    lastChunkZ = 0;

            ChunkData chunkData = null;
            // COPY_AIR and ROTATE_AND_COPY_AIR write every cell; ROTATE and ROTATE_AND_COPY_AIR
            // swap the x and z offsets when facing east or west.
            boolean pasteAir = options == PasteOptions.COPY_AIR || options == PasteOptions.ROTATE_AND_COPY_AIR;
            boolean rotate = options == PasteOptions.ROTATE || options == PasteOptions.ROTATE_AND_COPY_AIR;

            // The yaw picks the facing that the two operators below use to map relative offsets to
            // world x and z.
            EnumDirection direction = EnumDirection.fromAngle(location.getYaw());

            int blockX = location.getBlockX(),
                    blockY = location.getBlockY(),
                    blockZ = location.getBlockZ();

            // Facing south adds offsets as they are, north mirrors both axes, east and west mirror
            // one axis or, with rotate, turn them a quarter. At blockX 100 and blockZ 50, offset x
            // 2 and z 3 facing east with rotate lands at x 103, z 48, and without rotate at x 102,
            // z 47.
            DoubleBinaryOperator xOperator = (offsetX, offsetZ) -> {
                if(direction == EnumDirection.SOUTH)
                    return blockX + offsetX;
                else if(direction == EnumDirection.NORTH)
                    return blockX - offsetX;
                else if(direction == EnumDirection.WEST)
                    return rotate ? blockX - offsetZ : blockX - offsetX;
                else if(direction == EnumDirection.EAST)
                    return rotate ? blockX + offsetZ : blockX + offsetX;
                return blockX + offsetX;
            };

            DoubleBinaryOperator zOperator = (offsetX, offsetZ) -> {
                if(direction == EnumDirection.SOUTH)
                    return blockZ + offsetZ;
                else if(direction == EnumDirection.NORTH)
                    return blockZ - offsetZ;
                else if(direction == EnumDirection.WEST)
                    return rotate ? blockZ + offsetX : blockZ + offsetZ;
                else if(direction == EnumDirection.EAST)
                    return rotate ? blockZ - offsetX : blockZ - offsetZ;
                return blockZ + offsetZ;
            };

            if(pasteAir) {
                int index = 0;
                // index is a cursor into dataList; because cells are visited in the order the list
                // was built, each block entry is met at its own cell.
                boolean hasNextData = !this.dataList.isEmpty();

                for(int locX = 0; locX < this.sizeX; locX++) {
                    for (int locZ = 0; locZ < this.sizeZ; locZ++) {
                        for (int locY = 0; locY < this.sizeY; locY++) {

                            double x = xOperator.applyAsDouble(locX, locZ),
                                    y = locY + location.getBlockY(),
                                    z = zOperator.applyAsDouble(locX, locZ);

                            // Cells above y 255 are skipped. The cursor moves past a block
                            // stored for such a cell, so the cells after it still match theirs.
                            if(((int)y >> 4) < 16) {
                                int chunkX = (int)x >> 4,
                                        chunkZ = (int)z >> 4;

                                // Looks the chunk up again only when the cell crosses into another
                                // chunk column, and reuses that chunk's ChunkData if an earlier
                                // cell already made one.
                                if (chunkData == null || lastChunkX != chunkX || lastChunkZ != chunkZ) {
                                    lastChunkX = chunkX;
                                    lastChunkZ = chunkZ;

                                    Chunk chunk = world.getChunkAt(lastChunkX, lastChunkZ);
                                    chunkData = chunkMap.get(chunk);

                                    if(chunkData == null) {
                                        chunkData = new ChunkData(chunk);
                                        chunkMap.put(chunk, chunkData);
                                    }
                                }

                                SchematicData<?> schematicData = hasNextData ? this.dataList.get(index) : null;

                                // Entity entries sit after every block entry, so the cursor
                                // reaches them only once the last block entry is used; they go to
                                // the paste location plus their offset, without rotation.
                                while (schematicData != null && schematicData.entity) {
                                    schematicData.addToChunk(chunkData,
                                            schematicData.x + location.getBlockX(),
                                            schematicData.y + location.getBlockY(),
                                            schematicData.z + location.getBlockZ()
                                    );
                                    entities.add((Entity) schematicData.value);

                                    index++;
                                    if (index == this.dataList.size()) {
                                        hasNextData = false;
                                        schematicData = null;
                                        break;
                                    }
                                    schematicData = this.dataList.get(index);
                                }

                                // The entry is placed only when its relative coordinates equal
                                // this cell's; any other cell, including one the schematic stored
                                // as air, is set to air.
                                if (schematicData != null && schematicData.x == locX && schematicData.y == locY && schematicData.z == locZ) {
                                    schematicData.addToChunk(chunkData, x, y, z);

                                    if(schematicData.tileEntity)
                                        updatePackets.add(schematicData.getUpdatePacket());

                                    index++;
                                    if (index == this.dataList.size()) {
                                        hasNextData = false;
                                    }
                                } else {
                                    chunkData.setType(Blocks.AIR.getBlockData(), (int) x, (int) y, (int) z);
                                }
                            } else {
                                SchematicData<?> skipped = hasNextData ? this.dataList.get(index) : null;
                                if (skipped != null && !skipped.entity && skipped.x == locX && skipped.y == locY && skipped.z == locZ)
                                    hasNextData = ++index < this.dataList.size();
                            }
                        }
                    }
                }

                // When the last cell holds a block, the entity entries after it are not reached
                // from a cell, so those still ahead of the cursor are placed here.
                for(; chunkData != null && index < this.dataList.size(); index++) {
                    SchematicData<?> schematicData = this.dataList.get(index);
                    if(schematicData.entity) {
                        schematicData.addToChunk(chunkData,
                                schematicData.x + location.getBlockX(),
                                schematicData.y + location.getBlockY(),
                                schematicData.z + location.getBlockZ()
                        );
                        entities.add((Entity) schematicData.value);
                    }
                }

            } else {
                // Without air only stored entries are placed, and entity entries take the same
                // rotation as blocks, so an entity at offset 2, 3 facing north lands at blockX -
                // 2, blockZ - 3.
                for(SchematicData<?> schematicData: this.dataList) {
                    double x = xOperator.applyAsDouble(schematicData.x, schematicData.z),
                            y = schematicData.y + blockY,
                            z = zOperator.applyAsDouble(schematicData.x, schematicData.z);

                    if(((int)y >> 4) >= 16)
                        continue;

                    int chunkX = (int)x >> 4,
                            chunkZ = (int)z >> 4;

                    if(chunkData == null || lastChunkX != chunkX || lastChunkZ != chunkZ) {
                        lastChunkX = chunkX;
                        lastChunkZ = chunkZ;

                        Chunk chunk = world.getChunkAt(lastChunkX, lastChunkZ);
                        chunkData = chunkMap.get(chunk);

                        if(chunkData == null) {
                            chunkData = new ChunkData(chunk);
                            chunkMap.put(chunk, chunkData);
                        }
                    }

                    schematicData.addToChunk(chunkData, x, y, z);

                    if (!schematicData.entity) {
                        if (schematicData.tileEntity) {
                            updatePackets.add(schematicData.getUpdatePacket());
                        }
                    } else {
                        entities.add((Entity) schematicData.value);
                    }

                }
            }

            // The packets go out on the main thread, which is the one that changes world.players.
            MinecraftServer.getServer().postToMainThread(() -> {
                // Each touched chunk's ChunkData notifies its blocks, then every player in the
                // world gets each queued tile packet.
                chunkMap.values().forEach(ChunkData::notifyBlocks);
                chunkMap.clear();

                for(final EntityHuman player: world.players) {
                        updatePackets.forEach(packet -> ((EntityPlayer)player).playerConnection.sendPacket(packet));
                }

                updatePackets.clear();
            });

            // Entities are spawned in a second main-thread task, posted after the block task, with
            // the CUSTOM spawn reason.
            if(!entities.isEmpty())
                MinecraftServer.getServer().postToMainThread(() -> {
                    for(final Entity entity: entities) {
                        world.addEntity(entity, CreatureSpawnEvent.SpawnReason.CUSTOM);
                    }
                    entities.clear();
                });

            // Posting does not wait for the main thread, so onPaste can fire before the blocks or
            // entities appear.
            if(this.onPaste != null) {
                this.onPaste.accept(System.currentTimeMillis() - start);
            }
        });
    }

    public void save(String name) {
        File file = new File(SchematicPlugin.getInstance().getDataFolder(), "schematics" + File.separator + name + ".schematic");

        // A schematic that already has a container, from the name or file constructor or an
        // earlier save, takes that container's tags; one made by copy keeps its own. The new
        // container points at the named file.
        if(this.container != null)
            this.tags = this.container.getTags();
        this.container = new TagContainer(file, TagDeflater.LZ4);

        // onSave is timed from the start of the worker task, so the time covers only adding and
        // writing the tags.
        schematicService.execute(() -> {
            long start = System.currentTimeMillis();

            this.container.addAll(this.tags);
            this.container.save();

            if(this.onSave != null) {
                this.onSave.accept(System.currentTimeMillis() - start);
            }
        });
    }

    public void load() {
        long start = System.currentTimeMillis();

        schematicService.execute(() -> {
            // Needs the container from the name or file constructor, with tags in the order copy
            // writes them.
            this.container.load();

            byte[] blockIds = this.container.getNextByteArray();
            byte[] blockDatas = this.container.getNextByteArray();

            int blockIndex = 0,
                    dataIndex = 0;

            this.sizeX = this.container.getNextInt();
            this.sizeY = this.container.getNextInt();
            this.sizeZ = this.container.getNextInt();
            this.box = new AxisAlignedBB(0, 0, 0, this.sizeX, this.sizeY, this.sizeZ);

            for (int x = 0; x < this.sizeX; x++) {
                for (int z = 0; z < this.sizeZ; z++) {
                    for (int y = 0; y < this.sizeY; y++) {

                        // Mirrors copy: cells at y 256 and above were never read, so only
                        // blockIndex moves past them.
                        if ((y >> 4) >= 16) {
                            blockIndex++;
                        } else {
                            byte blockId = blockIds[blockIndex];

                            // An id of zero is air in copy's encoding; no data byte was stored for
                            // it, so dataIndex stays.
                            if (blockId == 0) {
                                blockIndex++;
                            } else {
                                // Undoes copy's split: blockId 0x12 becomes 0x120, and with
                                // blockData 3 the packed value below is 0x123.
                                int id = (blockId & 0xFF) << 4;
                                int blockData = blockDatas[dataIndex];

                                // Reverses copy's nibble rule: an even byte is read from the low
                                // nibble, and 0x33 gives 3 from the high nibble.
                                if ((blockData & 1) == 0)
                                    blockData &= 15;
                                else
                                    blockData = (blockData >> 4) & 15;

                                // Rebuild the combined id/metadata value used by the block registry
                                int packed = id | blockData;

                                IBlockData iBlockData = Block.d.a(packed);

                                // A null or air result adds no entry, but both cursors still
                                // advance.
                                if (iBlockData != null) {
                                    if (iBlockData != Blocks.AIR.getBlockData()) {
                                        boolean noTileEntity = false;

                                        // A tile block takes the next tag in the container, which
                                        // copy wrote for the same cell; if no tag is left it
                                        // becomes a plain block entry.
                                        if (iBlockData.getBlock().isTileEntity()) {
                                            SchematicData<?> data = SchematicData.readNextData(this.container, iBlockData, x, y, z);

                                            if (data != null)
                                                this.dataList.add(data);

                                            else
                                                noTileEntity = true;
                                        } else {
                                            noTileEntity = true;
                                        }

                                        if (noTileEntity)
                                            this.dataList.add(new BlockData(iBlockData, x, y, z));
                                    }
                                }
                                blockIndex++;
                                dataIndex++;
                            }
                        }
                    }
                }
            }

            // Tags left after the block pass are the entity tags; only entries flagged as entities
            // are kept, appended after all block entries as paste expects.
            while (this.container.hasNextTag()) {
                SchematicData<?> data = this.container.getNextSchematicData();

                if (data != null) {
                    if (data.entity)
                        this.dataList.add(data);
                }
            }

            if(this.onLoad != null) {
                this.onLoad.accept(System.currentTimeMillis() - start);
            }
        });
    }

    /**
     * Each setter replaces any earlier consumer; the consumer runs on a schematicService thread
     * and gets the elapsed milliseconds.
     */
    public void onCopy(LongConsumer consumer) {
        this.onCopy = consumer;
    }

    public void onPaste(LongConsumer consumer) {
        this.onPaste = consumer;
    }

    public void onLoad(LongConsumer consumer) {
        this.onLoad = consumer;
    }

    public void onSave(LongConsumer consumer) {
        this.onSave = consumer;
    }
}
