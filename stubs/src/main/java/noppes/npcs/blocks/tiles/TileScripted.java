// Stand-in for CustomNPCs' TileScripted (the scripted block): rotation, scale and six text planes, kept
// in its display NBT.
package noppes.npcs.blocks.tiles;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileScripted extends TileEntity {
    public float rotationX, rotationY, rotationZ;
    public float scaleX = 1, scaleY = 1, scaleZ = 1;
    public TextPlane text1 = new TextPlane(), text2 = new TextPlane(), text3 = new TextPlane(),
            text4 = new TextPlane(), text5 = new TextPlane(), text6 = new TextPlane();
    public boolean needsClientUpdate;

    public TextPlane[] textPlanes() { return new TextPlane[] {text1, text2, text3, text4, text5, text6}; }

    public NBTTagCompound getDisplayNBT(NBTTagCompound tag) {
        tag.func_74776_a("RotationX", rotationX);
        tag.func_74776_a("RotationY", rotationY);
        tag.func_74776_a("RotationZ", rotationZ);
        tag.func_74776_a("ScaleX", scaleX);
        tag.func_74776_a("ScaleY", scaleY);
        tag.func_74776_a("ScaleZ", scaleZ);
        TextPlane[] planes = textPlanes();
        for (int i = 0; i < planes.length; i++) {
            tag.func_74778_a("Text" + (i + 1), planes[i].text);
        }
        return tag;
    }

    public void setDisplayNBT(NBTTagCompound tag) {
        rotationX = tag.func_74760_g("RotationX");
        rotationY = tag.func_74760_g("RotationY");
        rotationZ = tag.func_74760_g("RotationZ");
        scaleX = tag.func_74760_g("ScaleX");
        scaleY = tag.func_74760_g("ScaleY");
        scaleZ = tag.func_74760_g("ScaleZ");
        TextPlane[] planes = textPlanes();
        for (int i = 0; i < planes.length; i++) {
            planes[i].text = tag.func_74779_i("Text" + (i + 1));
        }
    }

    public static class TextPlane {
        public String text = "";
    }
}
