// Stand-in for CustomNPCs' GuiNpcLabel: a text at a place on the screen.
package noppes.npcs.client.gui.util;

public class GuiNpcLabel {
    public final int id;
    public final String label;

    public GuiNpcLabel(int id, Object label, int x, int y, int color) {
        this.id = id;
        this.label = String.valueOf(label);
    }
}
