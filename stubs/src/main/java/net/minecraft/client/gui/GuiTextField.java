// Stand-in for Minecraft 1.12.2's GuiTextField: text, and focus that a click inside gives and a click outside takes.
package net.minecraft.client.gui;

public class GuiTextField {
    private final int id;
    public int field_146209_f;
    public int field_146210_g;
    public int field_146218_h;
    public int field_146219_i;
    private String text = "";
    private boolean isFocused;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.id = id;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.field_146218_h = width;
        this.field_146219_i = height;
    }

    /** getId */
    public int func_175206_d() { return id; }

    /** getText */
    public String func_146179_b() { return text; }

    /** setText */
    public void func_146180_a(String text) { this.text = text; }

    /** isFocused */
    public boolean func_146206_l() { return isFocused; }

    /** setFocused */
    public void func_146195_b(boolean focused) { this.isFocused = focused; }

    /** mouseClicked */
    public boolean func_146192_a(int mouseX, int mouseY, int button) {
        // The button argument is ignored; the game's field returns true only for a left click
        // inside while it is focused.
        boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h
                && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
        func_146195_b(inside);
        return inside;
    }
}
