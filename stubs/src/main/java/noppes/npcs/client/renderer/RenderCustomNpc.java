// Stand-in for CustomNPCs' RenderCustomNpc: its drawing of the NPC's body and name tag is recorded.
package noppes.npcs.client.renderer;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.Tessellator;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

public class RenderCustomNpc {
    public ModelBiped npcmodel = new ModelBiped();

    public void doRender(EntityCustomNpc npc, double x, double y, double z, float entityYaw, float partialTicks) {
        Tessellator.DRAWN.add("npc body");
        renderName(npc, x, y, z);
    }

    public void renderName(EntityNPCInterface npc, double x, double y, double z) {
        Tessellator.DRAWN.add("name " + npc.display.name);
    }
}
