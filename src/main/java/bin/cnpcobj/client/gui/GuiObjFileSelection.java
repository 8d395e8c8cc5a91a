/*
 * Shows a sorted, scrollable list of asset paths and hands the double-clicked entry to a
 * caller-supplied callback. The constructor copies and sorts the options, widget setup builds the
 * list slot and back button, and the draw and input overrides forward to the slot once it exists.
 * Every exit path (double-click, back button, close) reopens returnTo rather than dismissing the
 * screen.
 */
package bin.cnpcobj.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import noppes.npcs.client.NoppesUtil;
import noppes.npcs.client.gui.util.GuiNPCStringSlot;
import noppes.npcs.client.gui.util.GuiNpcButton;
import noppes.npcs.client.gui.util.GuiNpcLabel;
import noppes.npcs.client.gui.util.SubGuiInterface;
import noppes.npcs.entity.EntityNPCInterface;

/**
 * File picker used by the OBJ screen to choose a model, material, or texture
 * from a list of asset paths.
 *
 * <p>Double-clicking an entry passes it to the callback; the back button never
 * invokes the callback. Either way the screen returns to {@code returnTo}.
 */
public class GuiObjFileSelection extends SubGuiInterface {

    /**
     * Only button this screen adds; func_146284_a compares button IDs against it.
     */
    private static final int ID_BACK = 2;
    private final String label;
    private final List<String> options;
    private final Callback callback;
    private final GuiScreen returnTo;
    private GuiNPCStringSlot slot;

    public GuiObjFileSelection(GuiScreen returnTo, EntityNPCInterface npc, String label, List<String> options, Callback callback) {
        this.returnTo = returnTo;
        this.parent = returnTo;
        this.npc = npc;
        this.label = label;
        // Copies the caller's list before sorting, so an order such as "Apple", "banana", "Cherry"
        // never reorders the list passed in.
        this.options = new ArrayList<>(options);
        this.callback = callback;
        this.drawDefaultBackground = false;
        this.closeOnEsc = true;
        Collections.sort(this.options, String.CASE_INSENSITIVE_ORDER);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The label's x is half the screen width minus half the value func_78256_a gives for the
        // label text, which places it around the horizontal midpoint.
        addLabel(new GuiNpcLabel(0, label, field_146294_l / 2 - field_146289_q.func_78256_a(label) / 2, 20, 0xFFFFFF));
        // A new slot is built each time setup runs and reads the sorted options list; the draw and
        // input overrides skip it while it is still null.
        slot = new GuiNPCStringSlot(options, this, false, 18);
        slot.func_148134_d(4, 5);
        // Placed 44 pixels above the bottom edge and 98 pixels wide, ending 2 pixels left of the
        // horizontal midpoint.
        addButton(new GuiNpcButton(ID_BACK, field_146294_l / 2 - 100, field_146295_m - 44, 98, 20, "gui.back"));

    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        if (slot != null) slot.func_148128_a(mouseX, mouseY, partialTicks);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        if (slot != null) slot.func_178039_p();
    }

    /**
     * The callback fires only for a non-null, non-empty selection, but the screen returns to
     * returnTo in every case.
     */
    public void doubleClicked() {
        if (slot != null && slot.selected != null && !slot.selected.isEmpty()) {
            callback.accept(slot.selected);
        }
        back();
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == ID_BACK) back();
    }

    private void back() {
        // Reopens returnTo instead of clearing the screen, so the calling form comes back; close()
        // and the back button both route here.
        NoppesUtil.openGUI(Minecraft.func_71410_x().field_71439_g, returnTo);
    }

    @Override
    public void close() {
        back();
    }

    public interface Callback {
        void accept(String value);
    }
}
