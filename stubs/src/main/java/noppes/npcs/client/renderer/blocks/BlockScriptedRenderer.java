// Stand-in for CustomNPCs' BlockScriptedRenderer: its drawing of the block and of each text plane is recorded.
package noppes.npcs.client.renderer.blocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.tileentity.TileEntity;
import noppes.npcs.blocks.tiles.TileScripted;

public class BlockScriptedRenderer {
    /** render */
    public void func_192841_a(TileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        Tessellator.DRAWN.add("scripted block");
        for (TileScripted.TextPlane plane : ((TileScripted) te).textPlanes()) {
            if (!plane.text.isEmpty()) {
                drawText(plane, x, y, z);
            }
        }
    }

    /** Whether the block shows its plain look: while the player holds CustomNPCs' wand or scripter. */
    private boolean overrideModel() {
        String held = Minecraft.func_71410_x().field_71439_g.func_184614_ca().item;
        return "customnpcs:wand".equals(held) || "customnpcs:scripter".equals(held);
    }

    private void drawText(TileScripted.TextPlane plane, double x, double y, double z) {
        Tessellator.DRAWN.add("text " + plane.text);
    }
}
