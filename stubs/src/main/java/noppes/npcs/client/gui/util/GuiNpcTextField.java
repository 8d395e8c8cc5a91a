// Stand-in for CustomNPCs' GuiNpcTextField: tells its screen, when that is a listener, that it lost focus.
package noppes.npcs.client.gui.util;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

public class GuiNpcTextField extends GuiTextField {
    private final ITextfieldListener listener;

    public GuiNpcTextField(int id, GuiScreen parent, FontRenderer font, int x, int y, int width, int height, String text) {
        super(id, font, x, y, width, height);
        func_146180_a(text);
        this.listener = parent instanceof ITextfieldListener ? (ITextfieldListener) parent : null;
    }

    @Override
    public void func_146195_b(boolean focused) {
        boolean wasFocused = func_146206_l();
        super.func_146195_b(focused);
        if (wasFocused && !focused && listener != null) {
            listener.unFocused(this);
        }
    }
}
