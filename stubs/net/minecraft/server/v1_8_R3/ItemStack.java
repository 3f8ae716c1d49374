package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a count of one item.
 */
public class ItemStack {

    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * A copy of the stack, or null for null.
     */
    public static ItemStack b(ItemStack stack) {
        return stack == null ? null : new ItemStack(stack.item, stack.count);
    }

    public Item getItem() {
        return this.item;
    }
}
