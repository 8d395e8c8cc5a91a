// Stand-in for CustomNPCs' SubGuiInterface: a screen shown inside, or on behalf of, a parent screen.
package noppes.npcs.client.gui.util;

import net.minecraft.client.gui.GuiScreen;

public class SubGuiInterface extends GuiNPCInterface {
    public GuiScreen parent;

    public void close() {
        if (parent instanceof GuiNPCInterface) {
            ((GuiNPCInterface) parent).closeSubGui(this);
        }
    }
}
