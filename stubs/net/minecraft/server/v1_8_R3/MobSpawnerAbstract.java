package net.minecraft.server.v1_8_R3;

/**
 * Stand-in for the Minecraft 1.8.8 server's class of this name: what a spawner spawns.
 */
public class MobSpawnerAbstract {

    private String mobName = "Pig";

    public String getMobName() {
        return this.mobName;
    }

    public void setMobName(String mobName) {
        this.mobName = mobName;
    }
}
