// Stand-in for CustomNPCs' NoppesUtil, holding only what cnpcobj uses.
package noppes.npcs.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

public class NoppesUtil {
    public static void openGUI(EntityPlayer player, Object guiscreen) {
        Minecraft.func_71410_x().func_147108_a((GuiScreen) guiscreen);
    }
}
