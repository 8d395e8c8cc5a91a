package bin.cnpcobj.mixin.impl;

import bin.cnpcobj.client.gui.SubGuiObjModel;
import bin.cnpcobj.entity.EntityObjModel;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

import noppes.npcs.client.gui.model.GuiCreationEntities;
import noppes.npcs.client.gui.util.GuiNpcButton;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Inject a button at (guiLeft+124, guiTop+20) labelled by {@code cnpcobj.gui.settings} that opens
 * {@link SubGuiObjModel} when an OBJ-model NPC is being edited.
 */
@Mixin(GuiCreationEntities.class)
public class MixinGuiCreationEntities {

    /**
     * Must differ from every other button id in this GUI, because the press handler matches on the
     * id alone.
     */
    private static final int BUTTON_ID = 8710;

    @Inject(method = "initGui", at = @At("TAIL"))
    private void cnpcobj$addButton(CallbackInfo ci) {
        GuiCreationEntities gui = (GuiCreationEntities) (Object) this;
        if (!cnpcobj$isObj(gui.npc)) return;
        // Placed at guiLeft+124, guiTop+20, 187 wide and 20 high. Added only for OBJ NPCs.
        gui.addButton(
                new GuiNpcButton(
                        BUTTON_ID,
                        gui.guiLeft + 124,
                        gui.guiTop + 20,
                        187,
                        20,
                        I18n.func_135052_a("cnpcobj.gui.settings")));
    }

    /** Open the sub-GUI when the OBJ button is pressed. */
    @Inject(method = "actionPerformed", at = @At("TAIL"))
    private void cnpcobj$onButton(GuiButton button, CallbackInfo ci) {
        // Runs at TAIL, after CNPC has already handled the same button event.
        if (button.field_146127_k != BUTTON_ID) return;
        GuiCreationEntities gui = (GuiCreationEntities) (Object) this;
        gui.setSubGui(new SubGuiObjModel());
    }

    // True when the edited NPC uses the OBJ model entity class.
    private static boolean cnpcobj$isObj(EntityNPCInterface npc) {
        if (!(npc instanceof EntityCustomNpc)) return false;
        EntityCustomNpc custom = (EntityCustomNpc) npc;
        // Exact class comparison, so subclasses of EntityObjModel do not get the button. The
        // hitbox mixin instead tests the instance with instanceof.
        return custom.modelData != null
                && custom.modelData.getEntityClass() == EntityObjModel.class;
    }
}
