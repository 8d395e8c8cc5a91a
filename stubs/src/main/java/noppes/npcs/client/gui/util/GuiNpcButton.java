// Stand-in for CustomNPCs' GuiNpcButton: a button whose label is a language key.
package noppes.npcs.client.gui.util;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

public class GuiNpcButton extends GuiButton {
    public GuiNpcButton(int id, int x, int y, int width, int height, String label) {
        super(id, x, y, width, height, I18n.func_135052_a(label));
    }
}
