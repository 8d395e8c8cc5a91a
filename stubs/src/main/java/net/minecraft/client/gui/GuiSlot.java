// Stand-in for Minecraft 1.12.2's GuiSlot: a list whose entries a click selects; a second click on the
// same entry within 250 ms is a double click. Nothing is drawn and the list does not scroll.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public abstract class GuiSlot {
    protected final Minecraft field_148161_k;
    protected int field_148153_b;
    protected int field_148154_c;
    protected final int field_148149_f;
    private int selectedElement = -1;
    private long lastClicked;

    public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        this.field_148161_k = mc;
        this.field_148153_b = top;
        this.field_148154_c = bottom;
        this.field_148149_f = slotHeight;
    }

    /** getSize */
    protected abstract int func_148127_b();

    /** elementClicked */
    protected abstract void func_148144_a(int index, boolean doubleClick, int mouseX, int mouseY);

    /** registerScrollButtons: the list does not scroll here. */
    public void func_148134_d(int scrollUpButtonId, int scrollDownButtonId) {
    }

    /** drawScreen: there is no screen to draw on here. */
    public void func_148128_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** handleMouseInput: entries start 4 pixels below the top. */
    public void func_178039_p() {
        int mouseY = field_148161_k.mouseY;
        int offset = mouseY - field_148153_b - 4;
        if (mouseY > field_148154_c || offset < 0 || offset / field_148149_f >= func_148127_b()) {
            return;
        }
        int index = offset / field_148149_f;
        boolean doubleClick = index == selectedElement && System.currentTimeMillis() - lastClicked < 250L;
        selectedElement = index;
        lastClicked = System.currentTimeMillis();
        func_148144_a(index, doubleClick, field_148161_k.mouseX, mouseY);
    }
}
