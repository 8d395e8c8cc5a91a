// Stand-in for CustomNPCs' EntityCustomNpc: an NPC with model data.
package noppes.npcs.entity;

import net.minecraft.world.World;
import noppes.npcs.ModelData;

public class EntityCustomNpc extends EntityNPCInterface {
    public ModelData modelData = new ModelData();

    public EntityCustomNpc(World world) {
        super(world);
    }
}
