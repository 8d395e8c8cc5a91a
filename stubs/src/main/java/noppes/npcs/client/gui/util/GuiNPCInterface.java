// Stand-in for CustomNPCs' GuiNPCInterface: a screen that keeps its buttons, labels and text fields by
// id, and may host one sub-GUI, which then takes the clicks.
package noppes.npcs.client.gui.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;
import noppes.npcs.entity.EntityNPCInterface;

public class GuiNPCInterface extends GuiScreen {
    public EntityNPCInterface npc;
    public int guiLeft;
    public int guiTop;
    public int xSize = 200;
    public int ySize = 222;
    public boolean drawDefaultBackground = true;
    public boolean closeOnEsc;
    public SubGuiInterface subgui;
    private final Map<Integer, GuiNpcButton> buttons = new HashMap<>();
    private final Map<Integer, GuiNpcLabel> labels = new HashMap<>();
    private final Map<Integer, GuiNpcTextField> textfields = new HashMap<>();

    @Override
    public void func_73866_w_() {
        guiLeft = (field_146294_l - xSize) / 2;
        guiTop = (field_146295_m - ySize) / 2;
        field_146292_n.clear();
        buttons.clear();
        labels.clear();
        textfields.clear();
    }

    public void addButton(GuiNpcButton button) {
        buttons.put(button.field_146127_k, button);
        field_146292_n.add(button);
    }

    public GuiNpcButton getButton(int id) { return buttons.get(id); }

    public void addLabel(GuiNpcLabel label) { labels.put(label.id, label); }

    public GuiNpcLabel getLabel(int id) { return labels.get(id); }

    public void addTextField(GuiNpcTextField field) { textfields.put(field.func_175206_d(), field); }

    public GuiNpcTextField getTextField(int id) { return textfields.get(id); }

    public void setSubGui(SubGuiInterface gui) {
        subgui = gui;
        gui.npc = npc;
        gui.parent = this;
        gui.func_146280_a(field_146297_k, field_146294_l, field_146295_m);
    }

    /**
     * The screen is not told here. CustomNPCs' version also calls subGuiClosed when this screen is
     * an ISubGuiListener, which this stub never does.
     */
    public void closeSubGui(SubGuiInterface gui) { subgui = null; }

    /** Called by a string slot of this screen on a double click. */
    public void doubleClicked() {
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (subgui != null) {
            subgui.func_73864_a(mouseX, mouseY, mouseButton);
            return;
        }
        for (GuiNpcTextField field : new ArrayList<>(textfields.values())) {
            field.func_146192_a(mouseX, mouseY, mouseButton);
        }
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }
}
