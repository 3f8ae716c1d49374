/*
 * Captures a skull's type, rotation and game profile and rebuilds a skull tile entity from them;
 * the built skull is kept so getUpdatePacket can take its packet from it.
 */
package fr.lorlaria.schematic.schematic.data.tileentity;

import com.mojang.authlib.GameProfile;

import fr.lorlaria.schematic.schematic.data.TileEntityData;

import net.minecraft.server.v1_8_R3.IBlockData;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.TileEntitySkull;

public class SkullData extends TileEntityData<TileEntitySkull> {

    private TileEntitySkull entity;

    public int type;
    public int rotation;
    public GameProfile profile;

    public SkullData(final IBlockData blockData, final TileEntitySkull skull, final int x, final int y, final int z) {
        super(blockData, x, y, z);
        this.type = skull.getSkullType();
        this.rotation = skull.getRotation();
        this.profile = skull.getGameProfile();
    }

    public SkullData() {
        super(null, 0, 0, 0);
    }

    @Override
    public Packet<?> getUpdatePacket() {
        // Needs newInstance first, which assigns entity.
        return this.entity.getUpdatePacket();
    }

    @Override
    public TileEntitySkull newInstance() {
        this.entity = new TileEntitySkull();
        this.setupTileEntity(this.entity);

        // A null profile means the stored type is applied; with a profile only the profile is set
        // and the type field goes unused. Rotation is set in both cases.
        if (this.profile == null) {
            this.entity.setSkullType(this.type);
        } else {
            this.entity.setGameProfile(this.profile);
        }

        this.entity.setRotation(this.rotation);
        return this.entity;
    }
}
