package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: the item in the pot and its data.
 */
public class TileEntityFlowerPot extends TileEntity {

    private Item item;
    private int data;

    public void a(Item item, int data) {
        this.item = item;
        this.data = data;
    }

    public Item b() {
        return this.item;
    }

    public int c() {
        return this.data;
    }
}
