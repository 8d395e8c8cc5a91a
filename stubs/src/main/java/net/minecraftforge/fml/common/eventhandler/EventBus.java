// Stand-in for Forge 1.12.2's EventBus: a posted event goes to each registered @SubscribeEvent
// method whose parameter type it is.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> listeners = new ArrayList<>();

    public void register(Object target) {
        // Registering the same object twice makes its methods run twice on each post here, while
        // Forge's bus ignores a repeated registration.
        listeners.add(target);
    }

    public boolean post(Event event) {
        for (Object target : new ArrayList<>(listeners)) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Exception posting " + event.getClass().getName(), e);
                    }
                }
            }
        }
        return false;
    }
}
