/*
 * Defines a creature entity sized 0.6 by 1.8 that is rendered even outside the view frustum. Its
 * three overrides either return false or do nothing.
 */
package bin.cnpcobj.entity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityObjModel extends EntityCreature {
  public EntityObjModel(World world) {
    super(world);
    // 跳过视锥剔除，始终渲染
    this.field_70158_ak = true;
    func_70105_a(0.6F, 1.8F);
  }

  @Override
  protected boolean func_70692_ba() {
    return false;
  }

  @Override
  protected void func_85033_bc() {
  }

  @Override
  public boolean func_70104_M() {
    return false;
  }
}
