package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a world of chunks, made on first
 * access, with its tile entities, entities and players. It may be used from several threads.
 */
public class World {

    public final WorldProvider worldProvider;
    public final List<EntityHuman> players = new CopyOnWriteArrayList<>();
    public final List<Entity> entityList = new CopyOnWriteArrayList<>();

    private final Map<Long, Chunk> chunks = new ConcurrentHashMap<>();
    private final Map<BlockPosition, TileEntity> tileEntities = new ConcurrentHashMap<>();

    public World(WorldProvider worldProvider) {
        this.worldProvider = worldProvider;
    }

    /**
     * x and z are chunk coordinates, block coordinates >> 4.
     */
    public Chunk getChunkAt(int x, int z) {
        return this.chunks.computeIfAbsent((long) x << 32 | z & 0xFFFFFFFFL, key -> new Chunk(this));
    }

    public TileEntity getTileEntity(BlockPosition position) {
        return this.tileEntities.get(position);
    }

    public void setTileEntity(BlockPosition position, TileEntity tileEntity) {
        this.tileEntities.put(position, tileEntity);
    }

    /**
     * The entity joins the world and the slice of its chunk that holds its height.
     */
    public boolean addEntity(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        Chunk chunk = this.getChunkAt(MathHelper.floor(entity.locX) >> 4, MathHelper.floor(entity.locZ) >> 4);
        chunk.entitySlices[MathHelper.clamp(MathHelper.floor(entity.locY) >> 4, 0, 15)].add(entity);
        this.entityList.add(entity);
        return true;
    }
}
