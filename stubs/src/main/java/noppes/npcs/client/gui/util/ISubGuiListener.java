// Stand-in for CustomNPCs' ISubGuiListener.
package noppes.npcs.client.gui.util;

public interface ISubGuiListener {
    void subGuiClosed(SubGuiInterface subgui);
}
