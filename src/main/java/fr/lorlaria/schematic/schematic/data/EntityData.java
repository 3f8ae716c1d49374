/*
 * Base for captured entities: the constructor keeps the source entity as the held value and copies
 * its yaw and pitch, and addToChunk records the target world and paste location before asking for
 * the value.
 */
package fr.lorlaria.schematic.schematic.data;

import fr.lorlaria.schematic.schematic.SchematicData;
import fr.lorlaria.schematic.util.ChunkData;

import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.Packet;

/**
 * <p>
 *  Représente la donné d'une entité
 * </p>
 * */
public abstract class EntityData<V extends Entity> extends SchematicData<V> {

    public float yaw, pitch;

    /**
     * Paste location, set only by addToChunk and never by the constructors; subclasses read these
     * when building the entity.
     */
    protected double locX, locY, locZ;

    public EntityData(final V entity, final double x, final double y, final double z) {
        super(x, y, z);
        this.value = entity;
        this.yaw = entity.yaw;
        this.pitch = entity.pitch;
    }

    public EntityData() {
        super(0.0D, 0.0D, 0.0D);
    }

    @Override
    public void addToChunk(final ChunkData chunkData, final double x, final double y, final double z) {
        this.world = chunkData.getWorld();
        this.locX = x;
        this.locY = y;
        this.locZ = z;

        // called for its side effect on the held value
        this.getValue();
    }

    @Override
    public Packet<?> getUpdatePacket() {
        return null;
    }
}
