// Stand-in for CustomNPCs' GuiNpcButtonYesNo: a click toggles it.
package noppes.npcs.client.gui.util;

import net.minecraft.client.Minecraft;

public class GuiNpcButtonYesNo extends GuiNpcButton {
    private boolean value;

    public GuiNpcButtonYesNo(int id, int x, int y, int width, int height, boolean value) {
        super(id, x, y, width, height, value ? "gui.yes" : "gui.no");
        this.value = value;
    }

    public boolean getBoolean() { return value; }

    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        boolean pressed = super.func_146116_c(mc, mouseX, mouseY);
        if (pressed) {
            value = !value;
            field_146126_j = value ? "gui.yes" : "gui.no";
        }
        return pressed;
    }
}
