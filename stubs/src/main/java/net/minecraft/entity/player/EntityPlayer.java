// Stand-in for Minecraft 1.12.2's EntityPlayer: a command sender whose chat is kept and printed.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public Container field_71069_bz = new Container();
    /** The operator level: 4 in a single-player world with cheats on. */
    public int permissionLevel = 4;
    /** Every chat line this player was sent, in order. */
    public final List<String> chat = new ArrayList<>();

    public EntityPlayer(World world) {
        super(world);
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        chat.add(component.func_150260_c());
        System.out.println(component.func_150260_c());
    }

    @Override
    public boolean func_70003_b(int level, String commandName) { return permissionLevel >= level; }
}
