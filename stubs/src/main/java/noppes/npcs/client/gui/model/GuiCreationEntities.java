// Stand-in for CustomNPCs' GuiCreationEntities, the NPC editor's model screen. Its own entity list is
// not modelled; it declares initGui and actionPerformed as the game's class does.
package noppes.npcs.client.gui.model;

import net.minecraft.client.gui.GuiButton;
import noppes.npcs.client.gui.util.GuiNPCInterface;
import noppes.npcs.entity.EntityNPCInterface;

public class GuiCreationEntities extends GuiNPCInterface {
    public GuiCreationEntities(EntityNPCInterface npc) {
        this.npc = npc;
        this.xSize = 400;
        this.ySize = 240;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
    }

    @Override
    protected void func_146284_a(GuiButton button) {
    }
}
