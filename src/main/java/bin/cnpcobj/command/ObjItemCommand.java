/*
 * Implements a server command that edits OBJ model settings stored on the sender's main-hand item
 * stack. Execution reads the stack's config, or a new one, and lets the first argument pick one
 * group of fields to change. It then writes the whole config back and replies with a prefixed
 * message. Argument checks in require, requirePath and f throw usage or error exceptions before
 * any write, so a failed command leaves the stack unchanged. Tab completion offers subcommand
 * names and, for path arguments, asset paths from ObjAssetIndex chosen by file extension.
 */
package bin.cnpcobj.command;

import bin.cnpcobj.item.ObjItemData;
import bin.cnpcobj.model.ObjAssetIndex;
import bin.cnpcobj.model.ObjConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class ObjItemCommand extends CommandBase {
  /**
   * Subcommand names offered by tab completion for the first argument. Execution matches its own
   * literals, so a new subcommand must be added in both places and in the usage text.
   */
  private static final List<String> SUB = Arrays.asList(
      "model", "mtl", "texture", "scale", "rotation", "guipos", "guisize", "offset",
      "armoroffset", "vanillaarmor", "cull", "clear", "info");

  @Override
  public String func_71517_b() {
    return "cnpcobj";
  }

  @Override
  public String func_71518_a(ICommandSender sender) {
    return "/cnpcobj <model|mtl|texture|scale|rotation|guipos|guisize|offset|armoroffset|vanillaarmor|cull|clear|info> ...";
  }

  @Override
  public int func_82362_a() {
    return 2;
  }

  @Override
  public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
      throws CommandException {
    // An empty argument list shows usage instead of reaching args[0].
    if (args.length == 0) {
      throw new WrongUsageException(func_71518_a(sender));
    }
    // The stack is fetched before the subcommand is examined, so even info and clear fail with an
    // error when the main hand is empty.
    ItemStack st = mainHand(sender);
    // Every setter branch changes this one object and writes it back whole, so fields the
    // subcommand does not name keep their stored values.
    ObjConfig c = ObjItemData.readOrNew(st);
    // Lowercasing makes subcommands case-insensitive, so "Scale" selects the scale branch.
    String sub = args[0].toLowerCase();
    if ("model".equals(sub)) {
      c.objPath = requirePath(sender, args, "/cnpcobj model <路径>");
      ObjItemData.write(st, c);
      reply(sender, "已为主手物品设置 OBJ：" + c.objPath);
    } else if ("mtl".equals(sub)) {
      c.mtlPath = requirePath(sender, args, "/cnpcobj mtl <路径>");
      ObjItemData.write(st, c);
      reply(sender, "已为主手物品设置 MTL：" + c.mtlPath);
    } else if ("texture".equals(sub)) {
      c.texturePath = requirePath(sender, args, "/cnpcobj texture <路径>");
      ObjItemData.write(st, c);
      reply(sender, "已为主手物品设置 贴图：" + c.texturePath);
    } else if ("scale".equals(sub)) {
      // The count includes the subcommand itself, so 4 means three numbers. Extra arguments are
      // ignored.
      require(args, 4, "/cnpcobj scale <x> <y> <z>");
      c.scaleX = f(args[1]);
      c.scaleY = f(args[2]);
      c.scaleZ = f(args[3]);
      ObjItemData.write(st, c);
      reply(sender, String.format("缩放已设为 %.3f / %.3f / %.3f", c.scaleX, c.scaleY, c.scaleZ));
    } else if ("rotation".equals(sub)) {
      require(args, 4, "/cnpcobj rotation <x> <y> <z>");
      c.rotationX = f(args[1]);
      c.rotationY = f(args[2]);
      c.rotationZ = f(args[3]);
      ObjItemData.write(st, c);
      reply(sender, String.format("旋转已设为 %.1f / %.1f / %.1f 度", c.rotationX, c.rotationY, c.rotationZ));
    } else if ("guipos".equals(sub)) {
      require(args, 3, "/cnpcobj guipos <x> <y>");
      c.guiOffsetX = f(args[1]);
      c.guiOffsetY = f(args[2]);
      ObjItemData.write(st, c);
      reply(sender, String.format("物品栏位置已设为 %.3f / %.3f", c.guiOffsetX, c.guiOffsetY));
    } else if ("guisize".equals(sub)) {
      require(args, 3, "/cnpcobj guisize <x> <y>");
      c.guiScaleX = f(args[1]);
      c.guiScaleY = f(args[2]);
      ObjItemData.write(st, c);
      reply(sender, String.format("物品栏大小已设为 %.3f / %.3f", c.guiScaleX, c.guiScaleY));
    } else if ("offset".equals(sub)) {
      require(args, 4, "/cnpcobj offset <x> <y> <z>");
      c.offsetX = f(args[1]);
      c.offsetY = f(args[2]);
      c.offsetZ = f(args[3]);
      ObjItemData.write(st, c);
      reply(sender, String.format("脱离轴已设为 %.3f / %.3f / %.3f", c.offsetX, c.offsetY, c.offsetZ));
    } else if ("armoroffset".equals(sub)) {
      require(args, 4, "/cnpcobj armoroffset <x> <y> <z> [showVanillaArmor]");
      c.armorOffsetX = f(args[1]);
      c.armorOffsetY = f(args[2]);
      c.armorOffsetZ = f(args[3]);
      // Omitting the fifth argument keeps vanilla armor shown. parseBoolean is true only for
      // "true" in any case, so "armoroffset 0 1 0 yes" sets it to false.
      c.showVanillaArmor = args.length < 5 || Boolean.parseBoolean(args[4]);
      ObjItemData.write(st, c);
      reply(sender, String.format("盔甲穿戴位置偏移已设为 %.3f / %.3f / %.3f，显示原版盔甲：%s",
          c.armorOffsetX, c.armorOffsetY, c.armorOffsetZ, c.showVanillaArmor));
    } else if ("vanillaarmor".equals(sub)) {
      require(args, 2, "/cnpcobj vanillaarmor <true|false>");
      c.showVanillaArmor = Boolean.parseBoolean(args[1]);
      ObjItemData.write(st, c);
      reply(sender, "原版盔甲显示已设为 " + c.showVanillaArmor);
    } else if ("cull".equals(sub)) {
      require(args, 2, "/cnpcobj cull <true|false>");
      c.cullBackface = Boolean.parseBoolean(args[1]);
      ObjItemData.write(st, c);
      reply(sender, "背面剔除已设为 " + c.cullBackface);
    } else if ("clear".equals(sub)) {
      // Clear removes the data through ObjItemData instead of writing c back.
      ObjItemData.clear(st);
      reply(sender, "已清除主手物品的 OBJ 模型");
    } else if ("info".equals(sub)) {
      info(sender, st);
    } else {
      throw new WrongUsageException(func_71518_a(sender));
    }
    func_71521_c(sender).field_71069_bz.func_75142_b();
  }

  private void info(ICommandSender sender, ItemStack st) {
    // Uses read rather than readOrNew, so a stack without stored data is reported instead of
    // printing a fresh config.
    ObjConfig c = ObjItemData.read(st);
    if (c == null) {
      reply(sender, "主手物品没有 OBJ 模型");
      return;
    }
    reply(sender, "OBJ: " + c.objPath);
    // Empty MTL and texture paths print placeholders. The texture placeholder says the texture
    // comes from the MTL.
    reply(sender, "MTL: " + (c.mtlPath.isEmpty() ? "(无)" : c.mtlPath)
        + "  贴图: " + (c.texturePath.isEmpty() ? "(取自 MTL)" : c.texturePath));
    reply(sender, String.format("缩放: %.3f / %.3f / %.3f", c.scaleX, c.scaleY, c.scaleZ));
    reply(sender, String.format("旋转: %.1f / %.1f / %.1f", c.rotationX, c.rotationY, c.rotationZ));
    reply(sender, String.format("物品栏位置: %.3f / %.3f  物品栏大小: %.3f / %.3f",
        c.guiOffsetX, c.guiOffsetY, c.guiScaleX, c.guiScaleY));
    reply(sender, String.format("脱离轴: %.3f / %.3f / %.3f", c.offsetX, c.offsetY, c.offsetZ));
    reply(sender, String.format("盔甲穿戴位置: %.3f / %.3f / %.3f",
        c.armorOffsetX, c.armorOffsetY, c.armorOffsetZ));
    reply(sender, "显示原版盔甲: " + c.showVanillaArmor + "  背面剔除: " + c.cullBackface);
  }

  /**
   * Throws for an empty stack, so callers get a non-empty main-hand stack to read and write.
   */
  private ItemStack mainHand(ICommandSender sender) throws CommandException {
    EntityPlayer p = func_71521_c(sender);
    ItemStack st = p.func_184614_ca();
    if (st.func_190926_b()) {
      throw new CommandException("主手没有物品");
    }
    return st;
  }

  /**
   * Joins every argument after the subcommand with single spaces and trims the result, so a path
   * containing spaces survives argument splitting. For example, the arguments model, my, ship.obj
   * give "my ship.obj".
   */
  private static String requirePath(ICommandSender sender, String[] args, String usage)
      throws CommandException {
    if (args.length < 2) {
      throw new WrongUsageException(usage);
    }
    StringBuilder sb = new StringBuilder(args[1]);
    for (int i = 2; i < args.length; i++) {
      sb.append(' ').append(args[i]);
    }
    return sb.toString().trim();
  }

  private static void require(String[] args, int n, String usage) throws CommandException {
    if (args.length < n) {
      throw new WrongUsageException(usage);
    }
  }

  /**
   * Turns a parse failure into a CommandException that names the bad token. Float.parseFloat also
   * accepts forms such as "NaN" or "1e3".
   */
  private static float f(String s) throws CommandException {
    try {
      return Float.parseFloat(s);
    } catch (NumberFormatException e) {
      throw new CommandException("不是合法数字：" + s);
    }
  }

  private static void reply(ICommandSender sender, String msg) {
    sender.func_145747_a(new TextComponentString("[cnpcobj] " + msg));
  }

  @Override
  public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
      BlockPos pos) {
    // One argument means the subcommand is being typed. Two means its first value is being typed:
    // the path subcommands list indexed assets by extension, and the boolean ones offer true and
    // false. Other positions get no suggestions.
    if (args.length == 1) {
      return func_175762_a(args, SUB);
    }
    if (args.length == 2) {
      String sub = args[0].toLowerCase();
      if ("model".equals(sub)) {
        return func_175762_a(args, ObjAssetIndex.get(".obj"));
      } else if ("mtl".equals(sub)) {
        return func_175762_a(args, ObjAssetIndex.get(".mtl"));
      } else if ("texture".equals(sub)) {
        return func_175762_a(args, ObjAssetIndex.get(".png"));
      } else if ("vanillaarmor".equals(sub) || "cull".equals(sub)) {
        return func_175762_a(args, Arrays.asList("true", "false"));
      }
    }
    return Collections.emptyList();
  }
}
