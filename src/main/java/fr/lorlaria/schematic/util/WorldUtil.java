/*
 * Maps an axis-aligned box to the chunks it touches, widened by 2 blocks on each side, and then
 * either loads those chunks or hands each nearby entity whose bounding box passes a check against
 * the box to a consumer.
 */
package fr.lorlaria.schematic.util;

import java.util.function.Consumer;

import net.minecraft.server.v1_8_R3.AxisAlignedBB;
import net.minecraft.server.v1_8_R3.Chunk;
import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.MathHelper;
import net.minecraft.server.v1_8_R3.World;

public class WorldUtil {

    public static void prepareChunks(World world, AxisAlignedBB box) {
        // Chunk indexes come from floor division by 16; for example, a=-5 gives floor(-7/16)=-1
        // and d=20 gives floor(22/16)=1, so chunks -1 to 1 are used.
        int minX = MathHelper.floor((box.a - 2) / 16.0D);
        int maxX = MathHelper.floor((box.d + 2) / 16.0D);
        int minZ = MathHelper.floor((box.c - 2) / 16.0D);
        int maxZ = MathHelper.floor((box.f + 2) / 16.0D);

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // The returned chunk is ignored; the call is made only to have the chunk loaded.
                world.getChunkAt(x, z);
            }
        }
    }

    public static void listEntities(World world, AxisAlignedBB box, Consumer<Entity> consumer) {
        int minX = MathHelper.floor((box.a - 2) / 16.0D);
        int maxX = MathHelper.floor((box.d + 2) / 16.0D);
        int minZ = MathHelper.floor((box.c - 2) / 16.0D);
        int maxZ = MathHelper.floor((box.f + 2) / 16.0D);

        for (int x = minX; x <= maxX; ++x) {
            for (int z = minZ; z <= maxZ; ++z) {
                Chunk currentChunk = world.getChunkAt(x, z);
                listEntitySlices(currentChunk, box, consumer);
            }
        }
    }

    public static void listEntitySlices(Chunk chunk, AxisAlignedBB box, Consumer<Entity> consumer) {
        // The same widening by 2 is applied vertically to pick 16-block entity slices.
        int minY = MathHelper.floor((box.b - 2) / 16.0D);
        int maxY = MathHelper.floor((box.e + 2) / 16.0D);
        // Clamping keeps indexes inside entitySlices; for example, a box below y=0 gives -1, which
        // becomes 0.
        minY = MathHelper.clamp(minY, 0, chunk.entitySlices.length - 1);
        maxY = MathHelper.clamp(maxY, 0, chunk.entitySlices.length - 1);

        for (int index = minY; index <= maxY; ++index) {
            for (Entity entity : chunk.entitySlices[index]) {
                if (entity.getBoundingBox().b(box)) {
                    consumer.accept(entity);
                }
            }
        }
    }
}
