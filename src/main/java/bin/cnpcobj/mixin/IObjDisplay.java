package bin.cnpcobj.mixin;

import bin.cnpcobj.model.ObjConfig;

/**
 * Added by a mixin to an NPC's display data, which then carries the NPC's OBJ settings.
 */
public interface IObjDisplay {

    ObjConfig getObjConfig();

    boolean hasObjModel();
}
