package net.minecraft.server.v1_8_R3;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: every id from 0 to 255 is a block,
 * with one state for each metadata from 0 to 15.
 */
public class Block {

    /**
     * The block states by combined id, block id << 4 | metadata.
     */
    public static final RegistryID<IBlockData> d = new RegistryID<>();

    /**
     * Mob spawner, standing sign, wall sign, flower pot, skull, standing banner and wall banner.
     */
    private static final List<Integer> TILE_ENTITY_IDS = Arrays.asList(52, 63, 68, 140, 144, 176, 177);

    static {
        for (int id = 0; id < 256; id++) {
            Block block = new Block(id);

            for (int data = 0; data < 16; data++)
                d.a(new IBlockData(block, data), id << 4 | data);
        }
    }

    final int id;

    private Block(int id) {
        this.id = id;
    }

    public boolean isTileEntity() {
        return TILE_ENTITY_IDS.contains(this.id);
    }

    /**
     * The state with metadata 0.
     */
    public IBlockData getBlockData() {
        return d.a(this.id << 4);
    }
}
