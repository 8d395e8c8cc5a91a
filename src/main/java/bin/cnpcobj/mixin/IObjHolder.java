package bin.cnpcobj.mixin;

import bin.cnpcobj.model.ObjConfig;

/**
 * Added by mixins to objects that carry their own OBJ settings: the scripted block tile and the
 * scripted item wrapper.
 */
public interface IObjHolder {

    ObjConfig getObjConfig();
}
