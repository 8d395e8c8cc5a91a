/*
 * Builds an editing form over the selected NPC's ObjConfig, which cfg() obtains through
 * IObjDisplay. Every edit (a text field losing focus, the cull toggle, a picker callback, clear)
 * writes into that config object in place and then calls save(), which sends the display NBT and,
 * for custom NPCs, the model data. The pick buttons open GuiObjFileSelection with asset paths of
 * one extension from ObjAssetIndex. When cfg() returns null, setup adds no form and both input
 * handlers return without changing anything.
 */
package bin.cnpcobj.client.gui;

import bin.cnpcobj.mixin.IObjDisplay;
import bin.cnpcobj.model.ObjAssetIndex;
import bin.cnpcobj.model.ObjConfig;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;

import noppes.npcs.client.Client;
import noppes.npcs.client.NoppesUtil;
import noppes.npcs.client.gui.util.GuiNPCInterface;
import noppes.npcs.client.gui.util.GuiNpcButton;
import noppes.npcs.client.gui.util.GuiNpcButtonYesNo;
import noppes.npcs.client.gui.util.GuiNpcLabel;
import noppes.npcs.client.gui.util.GuiNpcTextField;
import noppes.npcs.client.gui.util.ISubGuiListener;
import noppes.npcs.client.gui.util.ITextfieldListener;
import noppes.npcs.client.gui.util.SubGuiInterface;
import noppes.npcs.constants.EnumPacketServer;
import noppes.npcs.entity.EntityCustomNpc;

/**
 * OBJ configuration screen.
 *
 * <p>Edits the selected NPC's {@link ObjConfig} directly. Each setting saves
 * immediately on change:
 * <ul>
 *   <li>Sends {@link EnumPacketServer#MainmenuDisplaySave} with the NPC's display NBT.</li>
 *   <li>For custom NPCs also sends {@link EnumPacketServer#ModelDataSave} with the
 *       model data.</li>
 * </ul>
 */
public class SubGuiObjModel extends SubGuiInterface implements ITextfieldListener, ISubGuiListener {

    private static final int TEXT_COLOR = 0xFFFFFF;

    /**
     * Button IDs dispatched in func_146284_a; the F_* values below are text-field IDs matched in
     * unFocused, so each must stay distinct within its group.
     */
    private static final int ID_CLOSE   = 670;
    private static final int ID_CLEAR   = 671;
    private static final int ID_CULL    = 672;
    private static final int ID_PICK_OBJ = 680;
    private static final int ID_PICK_MTL = 681;
    private static final int ID_PICK_TEX = 682;

    private static final int F_OBJ = 1;
    private static final int F_MTL = 2;
    private static final int F_TEX = 3;
    private static final int F_SCALE_X = 4;
    private static final int F_SCALE_Y = 5;
    private static final int F_SCALE_Z = 6;
    private static final int F_ROT_X = 7;
    private static final int F_ROT_Y = 8;
    private static final int F_ROT_Z = 9;
    private static final int F_HIT_W = 10;
    private static final int F_HIT_H = 11;

    public SubGuiObjModel() {
        this.xSize = 380;
        this.ySize = 230;
        this.drawDefaultBackground = true;
        this.closeOnEsc = true;
    }

    /**
     * Returns null when there is no NPC or its display does not implement IObjDisplay; every
     * caller then stops early.
     */
    private ObjConfig cfg() {
        if (npc != null && npc.display instanceof IObjDisplay)
            return ((IObjDisplay) npc.display).getObjConfig();
        return null;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        ObjConfig c = cfg();
        // Without a config only super's setup runs, so the screen shows no form.
        if (c == null) return;

        // Labels sit at column x and inputs start 88 pixels further right at fx; each row advances
        // 22 pixels, so the ninth row from guiTop+8 puts the clear button at guiTop+184, inside
        // the 230-pixel height.
        int x  = guiLeft + 8;
        int fx = guiLeft + 96;
        int y  = guiTop + 8;
        int row = 22;

        // Title (left aligned), then close button right-aligned on the same row.
        addLabel(new GuiNpcLabel(100, "OBJ Models", x, y + 5, TEXT_COLOR));
        // At guiLeft+354 and 20 wide, it ends 6 pixels before the right edge.
        addButton(new GuiNpcButton(ID_CLOSE, guiLeft + xSize - 26, guiTop + 4, 20, 20, "X"));
        y += row;

        // File paths with pickers
        addLabel(new GuiNpcLabel(101, I18n.func_135052_a("cnpcobj.gui.model"), x, y + 5, TEXT_COLOR));
        // Path fields are 190 wide and their pick buttons start 4 pixels after them, ending at
        // guiLeft+350 within the 380-pixel width.
        addTextField(new GuiNpcTextField(F_OBJ, this, field_146289_q, fx, y, 190, 20, c.objPath));
        addButton(new GuiNpcButton(ID_PICK_OBJ, fx + 194, y, 60, 20, I18n.func_135052_a("cnpcobj.gui.pick")));
        y += row;
        addLabel(new GuiNpcLabel(102, I18n.func_135052_a("cnpcobj.gui.mtl"), x, y + 5, TEXT_COLOR));
        addTextField(new GuiNpcTextField(F_MTL, this, field_146289_q, fx, y, 190, 20, c.mtlPath));
        addButton(new GuiNpcButton(ID_PICK_MTL, fx + 194, y, 60, 20, I18n.func_135052_a("cnpcobj.gui.pick")));
        y += row;
        addLabel(new GuiNpcLabel(103, I18n.func_135052_a("cnpcobj.gui.texture"), x, y + 5, TEXT_COLOR));
        addTextField(new GuiNpcTextField(F_TEX, this, field_146289_q, fx, y, 190, 20, c.texturePath));
        addButton(new GuiNpcButton(ID_PICK_TEX, fx + 194, y, 60, 20, I18n.func_135052_a("cnpcobj.gui.pick")));
        y += row;

        // Scale
        addLabel(new GuiNpcLabel(104, I18n.func_135052_a("cnpcobj.gui.scale"), x, y + 5, TEXT_COLOR));
        // Three 60-pixel fields spaced 64 apart leave 4-pixel gaps; fmt shows whole values without
        // a decimal point.
        addTextField(new GuiNpcTextField(F_SCALE_X, this, field_146289_q, fx,       y, 60, 20, fmt(c.scaleX)));
        addTextField(new GuiNpcTextField(F_SCALE_Y, this, field_146289_q, fx + 64,  y, 60, 20, fmt(c.scaleY)));
        addTextField(new GuiNpcTextField(F_SCALE_Z, this, field_146289_q, fx + 128, y, 60, 20, fmt(c.scaleZ)));
        y += row;

        // Rotation
        addLabel(new GuiNpcLabel(105, I18n.func_135052_a("cnpcobj.gui.rotation"), x, y + 5, TEXT_COLOR));
        addTextField(new GuiNpcTextField(F_ROT_X, this, field_146289_q, fx,       y, 60, 20, fmt(c.rotationX)));
        addTextField(new GuiNpcTextField(F_ROT_Y, this, field_146289_q, fx + 64,  y, 60, 20, fmt(c.rotationY)));
        addTextField(new GuiNpcTextField(F_ROT_Z, this, field_146289_q, fx + 128, y, 60, 20, fmt(c.rotationZ)));
        y += row;

        // Hitbox
        addLabel(new GuiNpcLabel(106, I18n.func_135052_a("cnpcobj.gui.hitbox"), x, y + 5, TEXT_COLOR));
        addTextField(new GuiNpcTextField(F_HIT_W, this, field_146289_q, fx,      y, 60, 20, fmt(c.hitboxWidth)));
        addTextField(new GuiNpcTextField(F_HIT_H, this, field_146289_q, fx + 64, y, 60, 20, fmt(c.hitboxHeight)));
        y += row;

        // Cull backfaces toggle
        addLabel(new GuiNpcLabel(107, I18n.func_135052_a("cnpcobj.gui.cull"), x, y + 5, TEXT_COLOR));
        addButton(new GuiNpcButtonYesNo(ID_CULL, fx, y, 60, 20, c.cullBackface));
        y += row;

        addButton(new GuiNpcButton(ID_CLEAR, fx, y, 120, 20,
                I18n.func_135052_a("cnpcobj.gui.clear")));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        ObjConfig c = cfg();
        if (c == null) return;
        // The callback captures c and writes the chosen path straight into the config before
        // saving; backing out of the picker never calls it.
        if (button.field_146127_k == ID_PICK_OBJ) {
            openPicker(I18n.func_135052_a("cnpcobj.gui.pickObj"), ObjAssetIndex.get(".obj"),
                    new GuiObjFileSelection.Callback() {
                        @Override
                        public void accept(String p) { c.objPath = p; save(); }
                    });
        } else if (button.field_146127_k == ID_PICK_MTL) {
            openPicker(I18n.func_135052_a("cnpcobj.gui.pickMtl"), ObjAssetIndex.get(".mtl"),
                    new GuiObjFileSelection.Callback() {
                        @Override
                        public void accept(String p) { c.mtlPath = p; save(); }
                    });
        } else if (button.field_146127_k == ID_PICK_TEX) {
            openPicker(I18n.func_135052_a("cnpcobj.gui.pickTex"), ObjAssetIndex.get(".png"),
                    new GuiObjFileSelection.Callback() {
                        @Override
                        public void accept(String p) { c.texturePath = p; save(); }
                    });
        } else if (button.field_146127_k == ID_CULL) {
            // The stored state comes from the button's getBoolean and is sent at once.
            c.cullBackface = ((GuiNpcButtonYesNo) button).getBoolean();
            save();
        } else if (button.field_146127_k == ID_CLEAR) {
            c.clear();
            save();
            // Runs the widget setup again so the fields show the cleared values instead of the old
            // text.
            this.func_73866_w_();
        } else if (button.field_146127_k == ID_CLOSE) {
            save();
            close();
        }
    }

    @Override
    public void close() {
        save();
        Minecraft mc = Minecraft.func_71410_x();
        // Only when this screen is the one held in field_71462_r; otherwise it is treated as a
        // sub-GUI of its parent.
        boolean topLevel = (mc.field_71462_r == this);
        if (topLevel) {
            // Shown as the current screen: go back to the parent screen, or close entirely.
            if (parent != null) NoppesUtil.openGUI(mc.field_71439_g, parent);
            else { mc.func_147108_a(null); mc.func_71381_h(); }
            return;
        }
        // A GuiNPCInterface parent removes this as a sub-GUI; any other parent leads to the same
        // full close as the top-level case with no parent.
        if (parent instanceof GuiNPCInterface) {
            ((GuiNPCInterface) parent).closeSubGui(this);
        } else {
            mc.func_147108_a(null);
            mc.func_71381_h();
        }
    }

    /**
     * The picker receives this screen as returnTo, so choosing or backing out reopens this form,
     * whose setup reads the config again.
     */
    private void openPicker(String title, List<String> options, GuiObjFileSelection.Callback callback) {
        NoppesUtil.openGUI(Minecraft.func_71410_x().field_71439_g,
                new GuiObjFileSelection(this, npc, title, options, callback));
    }

    // ITextfieldListener

    @Override
    public void unFocused(GuiNpcTextField field) {
        // Path fields are trimmed and numeric fields go through parse with the current value as
        // fallback; an unrecognised field ID returns before save, so no packet is sent.
        ObjConfig c = cfg();
        if (c == null) return;
        switch (field.func_175206_d()) {
            case F_OBJ: c.objPath = field.func_146179_b().trim(); break;
            case F_MTL: c.mtlPath = field.func_146179_b().trim(); break;
            case F_TEX: c.texturePath = field.func_146179_b().trim(); break;
            case F_SCALE_X: c.scaleX = parse(field.func_146179_b(), c.scaleX); break;
            case F_SCALE_Y: c.scaleY = parse(field.func_146179_b(), c.scaleY); break;
            case F_SCALE_Z: c.scaleZ = parse(field.func_146179_b(), c.scaleZ); break;
            case F_ROT_X: c.rotationX = parse(field.func_146179_b(), c.rotationX); break;
            case F_ROT_Y: c.rotationY = parse(field.func_146179_b(), c.rotationY); break;
            case F_ROT_Z: c.rotationZ = parse(field.func_146179_b(), c.rotationZ); break;
            case F_HIT_W: c.hitboxWidth = parse(field.func_146179_b(), c.hitboxWidth); break;
            case F_HIT_H: c.hitboxHeight = parse(field.func_146179_b(), c.hitboxHeight); break;
            default: return;
        }
        // Reached only after one of the listed fields was written.
        save();
    }

    @Override
    public void subGuiClosed(SubGuiInterface subgui) { /* no sub-GUIs */ }

    /**
     * Both packets carry the whole current state, not only the edited value, so calling this more
     * than once just resends the same data.
     */
    public void save() {
        if (npc == null) return;
        // Send the NPC's display NBT to the server.
        Client.sendData(EnumPacketServer.MainmenuDisplaySave, npc.display.writeToNBT(new NBTTagCompound()));
        // Custom NPCs also send their model data.
        if (npc instanceof EntityCustomNpc) {
            Client.sendData(EnumPacketServer.ModelDataSave, ((EntityCustomNpc) npc).modelData.writeToNBT());
        }
    }

    /**
     * Blank or null text yields 0, while text that is not a float keeps the fallback: "  2.5 "
     * gives 2.5, "" gives 0, and "abc" with fallback 1 gives 1.
     */
    private static float parse(String s, float fallback) {
        if (s == null || s.trim().isEmpty()) return 0f;
        try { return Float.parseFloat(s.trim()); } catch (NumberFormatException e) { return fallback; }
    }

    /**
     * Whole values print without a fraction, so 2.0 becomes "2" and 1.5 stays "1.5"; NaN and
     * values beyond long range fail the equality and use String.valueOf(v).
     */
    private static String fmt(float v) {
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
    }
}
