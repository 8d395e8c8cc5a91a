// Stand-in for CustomNPCs' GuiNPCStringSlot: a list of strings; a click selects one, a double click
// tells the parent screen.
package noppes.npcs.client.gui.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiSlot;

public class GuiNPCStringSlot extends GuiSlot {
    private final List<String> list;
    private final GuiNPCInterface parent;
    public String selected;

    /**
     * multiSelect is ignored here, so only one string is selected at a time, while CustomNPCs'
     * slot can keep several selected.
     */
    public GuiNPCStringSlot(Collection<String> list, GuiNPCInterface parent, boolean multiSelect, int slotHeight) {
        super(Minecraft.func_71410_x(), parent.field_146294_l, parent.field_146295_m, 32, parent.field_146295_m - 64, slotHeight);
        this.list = new ArrayList<>(list);
        this.parent = parent;
    }

    @Override
    protected int func_148127_b() { return list.size(); }

    @Override
    protected void func_148144_a(int index, boolean doubleClick, int mouseX, int mouseY) {
        selected = list.get(index);
        if (doubleClick) {
            parent.doubleClicked();
        }
    }
}
