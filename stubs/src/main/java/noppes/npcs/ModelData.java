// Stand-in for CustomNPCs' model data: the entity class an NPC is drawn as (none: CustomNPCs' own model).
package noppes.npcs;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import noppes.npcs.entity.EntityNPCInterface;

public class ModelData {
    private Class<? extends EntityLivingBase> entityClass;
    private EntityLivingBase entity;

    public void setEntityClass(Class<? extends EntityLivingBase> entityClass) {
        this.entityClass = entityClass;
        this.entity = null;
    }

    public Class<? extends EntityLivingBase> getEntityClass() { return entityClass; }

    /** The model entity, made once from the entity class in the NPC's world; null without a class. */
    public EntityLivingBase getEntity(EntityNPCInterface npc) {
        if (entityClass != null && entity == null) {
            try {
                entity = entityClass.getConstructor(World.class).newInstance(npc.field_70170_p);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make the model entity " + entityClass.getName(), e);
            }
        }
        return entity;
    }

    public NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("EntityClass", entityClass == null ? "" : entityClass.getName());
        return tag;
    }
}
