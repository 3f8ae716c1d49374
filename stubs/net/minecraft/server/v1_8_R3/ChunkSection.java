package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: 16 by 16 by 16 blocks. The stand-in
 * keeps no light.
 */
public class ChunkSection {

    /**
     * Combined ids at (y & 15) << 8 | (z & 15) << 4 | (x & 15); 0 is air.
     */
    private final char[] ids = new char[4096];

    public ChunkSection(int baseY, boolean hasSkyLight) {
    }

    public char[] getIdArray() {
        return this.ids;
    }

    /**
     * x, y and z are within the section, 0 to 15.
     */
    public void setType(int x, int y, int z, IBlockData blockData) {
        this.ids[y << 8 | z << 4 | x] = (char) blockData.getCombinedId();
    }
}
