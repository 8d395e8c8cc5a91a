// Stand-in for Forge 1.12.2's Loader, for the client side: constructs each @Mod class (its
// @Mod.Instance and client @SidedProxy), lists it with the folder or jar it came from, and calls its
// @Mod.EventHandler methods with the lifecycle events.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    private final List<ModContainer> mods = new ArrayList<>();
    private final List<Object> modObjects = new ArrayList<>();

    public static Loader instance() { return INSTANCE; }

    public List<ModContainer> getModList() { return Collections.unmodifiableList(mods); }

    public void loadMod(Class<?> modClass) throws Exception {
        Mod mod = modClass.getAnnotation(Mod.class);
        Object modObject = modClass.getConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, modObject);
            }
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(null, Class.forName(proxy.clientSide()).getConstructor().newInstance());
            }
        }
        File source = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        mods.add(new ModContainer() {
            @Override
            public String getModId() { return mod.modid(); }

            @Override
            public File getSource() { return source; }
        });
        modObjects.add(modObject);
    }

    /** Calls each mod's @Mod.EventHandler methods that take this event. */
    public void post(Object event) throws Exception {
        for (Object modObject : modObjects) {
            for (Method method : modObject.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(modObject, event);
                }
            }
        }
    }
}
