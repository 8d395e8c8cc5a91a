// Stand-in for CustomNPCs' ITextfieldListener.
package noppes.npcs.client.gui.util;

public interface ITextfieldListener {
    void unFocused(GuiNpcTextField field);
}
