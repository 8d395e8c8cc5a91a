/*
 * Covers the NPC side: an OBJ kept on a CustomNPCs NPC's display data through IObjDisplay, its
 * drawing, hitbox, NBT saving, the editor screens and the script wrapper methods. objNpc makes an
 * NPC whose entity class is EntityObjModel, which is what turns the OBJ behavior on; several tests
 * switch it to a zombie and expect normal behavior back. Client.SENT records packets the screens
 * send, each an array with the packet type first and its data second.
 */
package bin.cnpcobj.mixin;

import static bin.cnpcobj.TestGame.MC;
import static net.minecraft.client.renderer.Tessellator.DRAWN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bin.cnpcobj.client.gui.GuiObjFileSelection;
import bin.cnpcobj.client.gui.SubGuiObjModel;
import bin.cnpcobj.entity.EntityObjModel;
import bin.cnpcobj.item.ObjItemData;
import bin.cnpcobj.model.ObjAssetIndex;
import bin.cnpcobj.model.ObjConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import noppes.npcs.api.wrapper.NPCWrapper;
import noppes.npcs.client.Client;
import noppes.npcs.client.gui.model.GuiCreationEntities;
import noppes.npcs.client.renderer.RenderCustomNpc;
import noppes.npcs.constants.EnumPacketServer;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.entity.data.DataDisplay;
import org.junit.jupiter.api.Test;

class NpcObjModelTest {

    static EntityCustomNpc objNpc() {
        EntityCustomNpc npc = new EntityCustomNpc(MC.field_71441_e);
        npc.modelData.setEntityClass(EntityObjModel.class);
        return npc;
    }

    static ObjConfig cfg(EntityNPCInterface npc) {
        return ((IObjDisplay) npc.display).getObjConfig();
    }

    /** Calls a public method by name, as CustomNPCs' script engine does. */
    static Object call(Object target, String name, Object... args) throws ReflectiveOperationException {
        // Methods are matched by name and argument count alone; Method.invoke unboxes arguments
        // such as 1f for float parameters.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    void objNpcIsDrawnAsItsObjWithArmorAndNameTag() {
        EntityCustomNpc npc = objNpc();
        cfg(npc).objPath = "test:models/cube.obj";
        ItemStack hat = new ItemStack("minecraft:iron_helmet");
        ObjConfig hatModel = new ObjConfig();
        hatModel.objPath = "test:models/cube.obj";
        hatModel.texturePath = "test:models/hat.png";
        ObjItemData.write(hat, hatModel);
        npc.func_184201_a(EntityEquipmentSlot.HEAD, hat);
        RenderCustomNpc renderer = new RenderCustomNpc();
        DRAWN.clear();
        // The NPC's own OBJ draws first, then the helmet's OBJ with its own texture, then the name
        // tag; no "npc body" entry means the usual body is skipped.
        renderer.doRender(npc, 0, 0, 0, 90, 1);
        assertEquals(Arrays.asList("draw 6 test:models/cube.png", "draw 6 test:models/hat.png", "name Noppes"), DRAWN);

        // With the config cleared but the class still EntityObjModel, only the name tag is drawn.
        cfg(npc).clear();
        DRAWN.clear();
        renderer.doRender(npc, 0, 0, 0, 90, 1);
        assertEquals(Arrays.asList("name Noppes"), DRAWN);

        cfg(npc).objPath = "test:models/cube.obj";
        // A model path with a zombie class draws the normal body and no OBJ, so the entity class
        // decides which is used.
        npc.modelData.setEntityClass(EntityZombie.class);
        DRAWN.clear();
        renderer.doRender(npc, 0, 0, 0, 90, 1);
        assertEquals(Arrays.asList("npc body", "name Noppes"), DRAWN);
    }

    @Test
    void displayNbtCarriesTheObjSettingsWhileAModelIsSet() {
        DataDisplay display = new DataDisplay();
        // Without a model the display NBT has no ObjPath key, so NPCs without an OBJ save as
        // before.
        assertFalse(display.writeToNBT(new NBTTagCompound()).func_74764_b("ObjPath"));
        ((IObjDisplay) display).getObjConfig().objPath = "test:models/cube.obj";
        ((IObjDisplay) display).getObjConfig().scaleY = 2;
        NBTTagCompound tag = display.writeToNBT(new NBTTagCompound());
        assertEquals("Noppes", tag.func_74779_i("Name"));

        DataDisplay loaded = new DataDisplay();
        // Reading the tag back restores the model and its scaleY of 2.
        loaded.readToNBT(tag);
        assertTrue(((IObjDisplay) loaded).hasObjModel());
        assertEquals(2f, ((IObjDisplay) loaded).getObjConfig().scaleY);
        // Loading a tag without ObjPath resets the config, putting scaleY back to its default 1
        // instead of keeping the earlier value.
        loaded.readToNBT(new DataDisplay().writeToNBT(new NBTTagCompound()));
        assertFalse(((IObjDisplay) loaded).hasObjModel());
        assertEquals(1f, ((IObjDisplay) loaded).getObjConfig().scaleY);
    }

    @Test
    void hitboxFollowsTheObjConfig() {
        EntityCustomNpc npc = objNpc();
        ObjConfig c = cfg(npc);
        c.objPath = "test:models/cube.obj";
        c.hitboxWidth = 7;
        c.hitboxHeight = 2.5f;
        npc.func_70107_b(1, 2, 3);
        // Width 7 and height 2.5 come from the config, the position stays at 1, 2, 3, and
        // MAX_ENTITY_RADIUS reads 3.5, half the width of 7.
        npc.updateHitbox();
        assertEquals(Arrays.asList(7f, 2.5f, 1d, 2d, 3d, 3.5d), Arrays.asList(npc.field_70130_N, npc.field_70131_O,
                npc.field_70165_t, npc.field_70163_u, npc.field_70161_v, World.MAX_ENTITY_RADIUS));

        // A zero height falls back to the normal width 0.6, as does turning hasHitbox off; a
        // zombie class gives the zombie height 1.8.
        c.hitboxHeight = 0;
        npc.updateHitbox();
        assertEquals(0.6f, npc.field_70130_N);
        c.hitboxHeight = 2.5f;
        npc.display.hasHitbox = false;
        npc.updateHitbox();
        assertEquals(0.6f, npc.field_70130_N);
        npc.display.hasHitbox = true;
        npc.modelData.setEntityClass(EntityZombie.class);
        npc.updateHitbox();
        assertEquals(1.8f, npc.field_70131_O);
    }

    static void click(GuiButton button) throws Exception {
        MC.mouseClick(button.field_146128_h + 1, button.field_146129_i + 1);
    }

    /** Clicks into the field, types the text, and clicks outside. */
    static void type(GuiTextField field, String text) throws Exception {
        MC.mouseClick(field.field_146209_f + 1, field.field_146210_g + 1);
        field.func_146180_a(text);
        MC.mouseClick(0, 0);
    }

    /**
     * Returns the types of every packet sent since the last call and empties the record, so each
     * check sees only its own step's packets.
     */
    static List<Object> sentTypes() {
        List<Object> types = new ArrayList<>();
        Client.SENT.forEach(p -> types.add(p[0]));
        Client.SENT.clear();
        return types;
    }

    @Test
    void editorScreenEditsAndSavesTheObjSettings() throws Exception {
        MC.func_147108_a(new GuiCreationEntities(new EntityCustomNpc(MC.field_71441_e)));
        // An editor for an NPC without the OBJ entity class has no button 8710.
        assertNull(((GuiCreationEntities) MC.field_71462_r).getButton(8710));

        EntityCustomNpc npc = objNpc();
        GuiCreationEntities editor = new GuiCreationEntities(npc);
        MC.func_147108_a(editor);
        assertEquals("OBJ model settings", editor.getButton(8710).field_146126_j);
        // Button 8710 opens the OBJ sub-screen and its button 670 closes it, leaving no subgui.
        click(editor.getButton(8710));
        click(editor.subgui.getButton(670));
        assertNull(editor.subgui);
        click(editor.getButton(8710));
        SubGuiObjModel sub = (SubGuiObjModel) editor.subgui;
        Client.SENT.clear();
        List<Object> save = Arrays.asList(EnumPacketServer.MainmenuDisplaySave, EnumPacketServer.ModelDataSave);

        // Leaving the field stores the trimmed path straight away and sends two packets, display
        // save then model data save, the first carrying ObjPath in its NBT.
        type(sub.getTextField(1), " test:models/cube.obj ");
        assertEquals("test:models/cube.obj", cfg(npc).objPath);
        NBTTagCompound sent = (NBTTagCompound) Client.SENT.get(0)[1];
        assertEquals("test:models/cube.obj", sent.func_74779_i("ObjPath"));
        assertEquals(save, sentTypes());
        type(sub.getTextField(4), "2.5");
        type(sub.getTextField(5), "abc");
        type(sub.getTextField(6), " ");
        // "abc" leaves scaleY at its default 1, while a blank field gives 0.
        assertEquals(Arrays.asList(2.5f, 1f, 0f), Arrays.asList(cfg(npc).scaleX, cfg(npc).scaleY, cfg(npc).scaleZ));
        click(sub.getButton(672));
        assertFalse(cfg(npc).cullBackface);
        // Three field edits and one button press each send the pair of packets: 8 packets, 4
        // saves.
        assertEquals(4, sentTypes().size() / 2);

        // The index gets three paths out of order; the reload in finally restores it from disk
        // after the picker has opened.
        ObjAssetIndex.set(Arrays.asList("c:models/x.obj", "B:models/z.obj", "a:models/y.obj"),
                Collections.emptyList(), Collections.emptyList());
        try {
            click(sub.getButton(680));
        } finally {
            MC.func_110436_a();
        }
        GuiObjFileSelection picker = (GuiObjFileSelection) MC.field_71462_r;
        assertEquals("Pick an OBJ model", picker.getLabel(0).label);
        // The expected pick B:models/z.obj is second once a, B and c are sorted ignoring case; two
        // clicks on that row choose it, save, and return to the sub-screen.
        MC.mouseClick(200, 32 + 4 + 18 + 1);
        MC.mouseClick(200, 32 + 4 + 18 + 1);
        assertEquals("B:models/z.obj", cfg(npc).objPath);
        assertEquals(save, sentTypes());
        assertSame(sub, MC.field_71462_r);
        assertEquals("B:models/z.obj", sub.getTextField(1).func_146179_b());

        // Opening the MTL picker and pressing its button 2 returns without a choice: mtlPath stays
        // empty and nothing is sent.
        click(sub.getButton(681));
        click(((GuiObjFileSelection) MC.field_71462_r).getButton(2));
        assertSame(sub, MC.field_71462_r);
        assertEquals("", cfg(npc).mtlPath);
        assertTrue(Client.SENT.isEmpty());

        // Button 671 clears the model and empties the path field; 670 then returns to the editor,
        // with three saves sent across these steps.
        click(sub.getButton(671));
        assertFalse(cfg(npc).hasModel());
        assertEquals("", sub.getTextField(1).func_146179_b());
        click(sub.getButton(670));
        assertSame(editor, MC.field_71462_r);
        assertEquals(3, sentTypes().size() / 2);
    }

    @Test
    void scriptMethodsChangeTheNpcAndRefreshIt() throws Exception {
        EntityCustomNpc npc = objNpc();
        NPCWrapper npcWrapper = new NPCWrapper(npc);
        // Each setter goes through the script wrapper; a null texture reads back as an empty
        // string from getObjTexture.
        call(npcWrapper, "setObjModel", "test:models/cube.obj");
        call(npcWrapper, "setObjMtl", "test:models/cube.mtl");
        call(npcWrapper, "setObjTexture", (Object) null);
        call(npcWrapper, "setObjScale", 1f, 2f, 3f);
        call(npcWrapper, "setObjRotation", 4f, 5f, 6f);
        call(npcWrapper, "setObjCullBackface", false);
        // setObjHitbox resizes the NPC straight away to 3 by 4, and the setters leave the NPC
        // flagged for a client update.
        call(npcWrapper, "setObjHitbox", 3f, 4f);
        ObjConfig c = cfg(npc);
        assertEquals(Arrays.asList("test:models/cube.obj", "test:models/cube.mtl", ""),
                Arrays.asList(call(npcWrapper, "getObjModel"), call(npcWrapper, "getObjMtl"), call(npcWrapper, "getObjTexture")));
        assertEquals(Arrays.asList(1f, 2f, 3f, 4f, 5f, 6f, 3f, 4f), Arrays.asList(c.scaleX, c.scaleY, c.scaleZ,
                c.rotationX, c.rotationY, c.rotationZ, npc.field_70130_N, npc.field_70131_O));
        assertFalse(c.cullBackface);
        assertTrue(npc.updateClient);

        // Clearing removes the model and returns the hitbox to the normal 0.6 width.
        call(npcWrapper, "clearObjModel");
        assertFalse(c.hasModel());
        assertEquals(0.6f, npc.field_70130_N);
    }
}
