/*
 * Base type for one stored cell or entity: subclasses hold a block, a tile entity or an entity and
 * place it into a ChunkData. The tileEntity and entity flags come from the subclass type when an
 * instance is built, and x, y, z give its position relative to the copied box. createNewData turns
 * a world cell into an entry during copy and appends the matching tag, and readNextData turns the
 * next container tag back into an entry during load, so both must visit cells in the same order.
 */
package fr.lorlaria.schematic.schematic;

import fr.lorlaria.schematic.nbt.Tag;
import fr.lorlaria.schematic.nbt.TagContainer;
import fr.lorlaria.schematic.nbt.type.tileentity.BannerTag;
import fr.lorlaria.schematic.nbt.type.tileentity.FlowerPotTag;
import fr.lorlaria.schematic.nbt.type.tileentity.MobSpawnerTag;
import fr.lorlaria.schematic.nbt.type.tileentity.SignTag;
import fr.lorlaria.schematic.nbt.type.tileentity.SkullTag;
import fr.lorlaria.schematic.schematic.data.BlockData;
import fr.lorlaria.schematic.schematic.data.EntityData;
import fr.lorlaria.schematic.schematic.data.TileEntityData;
import fr.lorlaria.schematic.schematic.data.tileentity.BannerData;
import fr.lorlaria.schematic.schematic.data.tileentity.FlowerPotData;
import fr.lorlaria.schematic.schematic.data.tileentity.MobSpawnerData;
import fr.lorlaria.schematic.schematic.data.tileentity.SignData;
import fr.lorlaria.schematic.schematic.data.tileentity.SkullData;
import fr.lorlaria.schematic.util.ChunkData;

import java.util.List;
import java.util.Objects;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.Blocks;
import net.minecraft.server.v1_8_R3.Chunk;
import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.TileEntity;
import net.minecraft.server.v1_8_R3.TileEntityBanner;
import net.minecraft.server.v1_8_R3.TileEntityFlowerPot;
import net.minecraft.server.v1_8_R3.TileEntityMobSpawner;
import net.minecraft.server.v1_8_R3.TileEntitySign;
import net.minecraft.server.v1_8_R3.TileEntitySkull;
import net.minecraft.server.v1_8_R3.World;

public abstract class SchematicData<V> {

    /**
     * Set by the no-arg constructor from the subclass type; paste uses tileEntity to queue update
     * packets and entity to choose entity handling.
     */
    protected final boolean tileEntity;
    protected final boolean entity;

    /**
     * paste casts this to an Entity for entity entries.
     */
    protected V value;

    public World world;
    /**
     * Relative to the box's low corner; whole numbers for block entries, possibly fractional for
     * entities.
     */
    public double x;
    public double y;
    public double z;

    public SchematicData(double x, double y, double z) {
        this();
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public SchematicData() {
        this.tileEntity = this instanceof TileEntityData;
        this.entity = this instanceof EntityData;
    }

    public abstract V newInstance();

    public abstract void addToChunk(ChunkData chunkData, double x, double y, double z);

    /**
     * Null by default; paste asks for it only from tile entries.
     */
    public Packet<?> getUpdatePacket() { return null; }

    /**
     * Calls newInstance on every call and keeps the result in value, replacing what was there.
     */
    public final V getValue() {
        this.value = this.newInstance();
        return this.value;
    }

    public void setBlockData(IBlockData blockData) {
    }

    /**
     * Consumes one tag. A null result, when no tag is left or the tag gives no entry, makes load
     * store a plain block. A block or tile entry gets the block state and the cell position; an
     * entity entry keeps the position from its tag.
     */
    public static SchematicData<?> readNextData(TagContainer container, IBlockData block, int x, int y, int z) {
        if(!container.hasNextTag())
            return null;

        SchematicData<?> data = container.getNextSchematicData();

        if (data == null)
            return null;

        if (!data.entity) {
            data.setBlockData(block);
            data.x = x;
            data.y = y;
            data.z = z;
        }
        return data;
    }

    /**
     * Returns null for air or a null state. The five listed tile types get their own entry and a
     * tag appended to tags; every other non-air block, tile blocks of other types included,
     * becomes a plain BlockData with no tag.
     */
    public static SchematicData<?> createNewData(List<Tag<?>> tags, Chunk chunk, BlockPosition position, int x, int y, int z) {
        IBlockData data = chunk.getBlockData(position);

        if (data != null) {
            if (data != Blocks.AIR.getBlockData()) {
                SchematicData<?> schematicData = null;

                if (data.getBlock().isTileEntity()) {
                    TileEntity entity = chunk.world.getTileEntity(position);

                    if (entity instanceof TileEntitySign) {
                        schematicData = new SignData(data, (TileEntitySign) entity, x, y, z);
                        tags.add(new SignTag((SignData) schematicData));
                    } else if (entity instanceof TileEntityFlowerPot) {
                        schematicData = new FlowerPotData(data, (TileEntityFlowerPot) entity, x, y, z);
                        tags.add(new FlowerPotTag((FlowerPotData) schematicData));
                    } else if (entity instanceof TileEntitySkull) {
                        schematicData = new SkullData(data, (TileEntitySkull) entity, x, y, z);
                        tags.add(new SkullTag((SkullData) schematicData));
                    } else if (entity instanceof TileEntityBanner) {
                        schematicData = new BannerData(data, (TileEntityBanner) entity, x, y, z);
                        tags.add(new BannerTag((BannerData) schematicData));
                    } else if (entity instanceof TileEntityMobSpawner) {
                        schematicData = new MobSpawnerData(data, (TileEntityMobSpawner) entity, x, y, z);
                        tags.add(new MobSpawnerTag((MobSpawnerData) schematicData));
                    }
                }

                if(schematicData == null) {
                    schematicData = new BlockData(data, x, y, z);
                }

                return schematicData;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                "tileEntity=" + tileEntity +
                "entity=" + entity +
                ", x=" + x +
                ", y=" + y +
                ", z=" + z +
                '}';
    }

    /**
     * Compares class, flags and position only, so two entries of one class at the same cell are
     * equal whatever their block or contents; hashCode uses the same fields.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;

        SchematicData<?> that = (SchematicData<?>) object;
        return (this.tileEntity == that.tileEntity &&
                this.entity == that.entity &&
                this.x == that.x &&
                this.y == that.y &&
                this.z == that.z
        );
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.entity, this.tileEntity, this.x, this.y, this.z);
    }
}
