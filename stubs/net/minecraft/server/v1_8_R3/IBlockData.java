package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a block with its metadata. There
 * is one instance for each, held by Block.d.
 */
public class IBlockData {

    private final Block block;
    private final int data;

    IBlockData(Block block, int data) {
        this.block = block;
        this.data = data;
    }

    public Block getBlock() {
        return this.block;
    }

    /**
     * Block id << 4 | metadata.
     */
    int getCombinedId() {
        return this.block.id << 4 | this.data;
    }

    /**
     * "id:metadata", such as "1:0" for stone.
     */
    @Override
    public String toString() {
        return this.block.id + ":" + this.data;
    }
}
