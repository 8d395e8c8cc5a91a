package bin.cnpcobj;

import java.util.Collections;
import java.util.List;

import zone.rong.mixinbooter.ILateMixinLoader;

/**
 * Registers the mod's mixin config with MixinBooter as a late mixin.
 */
public class CnpcObjMixinLoader implements ILateMixinLoader {

    @Override
    public List<String> getMixinConfigs() {
        // Must match the mixin config file name on the classpath exactly.
        return Collections.singletonList("mixins.cnpcobj.json");
    }
}
