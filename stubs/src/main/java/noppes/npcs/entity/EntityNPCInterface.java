// Stand-in for CustomNPCs' EntityNPCInterface, holding only what cnpcobj and the host use.
package noppes.npcs.entity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;
import noppes.npcs.entity.data.DataDisplay;

public abstract class EntityNPCInterface extends EntityCreature {
    public DataDisplay display = new DataDisplay();
    public boolean updateClient;

    public EntityNPCInterface(World world) {
        super(world);
    }

    /** Sizes the NPC from its display size, a player's size at 5. */
    public void updateHitbox() {
        float scale = display.getSize() / 5.0F;
        field_70130_N = 0.6F * scale;
        field_70131_O = 1.8F * scale;
    }
}
