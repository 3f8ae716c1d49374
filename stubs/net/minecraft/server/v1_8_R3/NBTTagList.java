package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: a list of tags.
 */
public class NBTTagList extends NBTBase {

    private final List<NBTBase> list = new ArrayList<>();

    public void add(NBTBase tag) {
        this.list.add(tag);
    }

    public NBTTagCompound get(int index) {
        return (NBTTagCompound) this.list.get(index);
    }

    public int size() {
        return this.list.size();
    }

    public boolean isEmpty() {
        return this.list.isEmpty();
    }
}
