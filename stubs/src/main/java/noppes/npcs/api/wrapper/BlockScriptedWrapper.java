// Stand-in for CustomNPCs' BlockScriptedWrapper, the script-side view of a scripted block.
package noppes.npcs.api.wrapper;

import net.minecraft.tileentity.TileEntity;

public class BlockScriptedWrapper {
    private final TileEntity tile;

    public BlockScriptedWrapper(TileEntity tile) {
        this.tile = tile;
    }

    public TileEntity getMCTileEntity() { return tile; }
}
