/*
 * Captures a minecart's type and rebuilds a minecart of that type at the world and location stored
 * by addToChunk.
 */
package fr.lorlaria.schematic.schematic.data.entity;

import fr.lorlaria.schematic.schematic.data.EntityData;

import net.minecraft.server.v1_8_R3.EntityMinecartAbstract;

public class MinecartData extends EntityData<EntityMinecartAbstract> {

    public EntityMinecartAbstract.EnumMinecartType type;

    public MinecartData(final EntityMinecartAbstract minecart, final double x, final double y, final double z) {
        super(minecart, x, y, z);
        this.type = minecart.s();
    }

    public MinecartData() {
    }

    @Override
    public EntityMinecartAbstract newInstance() {
        // Needs addToChunk first, since the world and location come from it.
        return EntityMinecartAbstract.a(this.world, this.locX, this.locY, this.locZ, this.type);
    }

}
