// Stand-in for CustomNPCs' SubGuiInterface: a screen shown inside, or on behalf of, a parent screen.
package noppes.npcs.client.gui.util;

import net.minecraft.client.gui.GuiScreen;

public class SubGuiInterface extends GuiNPCInterface {
    public GuiScreen parent;

    /** Each sub-GUI closes in its own way. */
    public void close() {
    }
}
