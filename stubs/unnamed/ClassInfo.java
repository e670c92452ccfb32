// Stand-in for androidx.lifecycle.ClassesInfoCache.CallbackInfo: an observer class's methods by
// the lifecycle event they are annotated for.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public final class ClassInfo {
    /** LifecycleEvent to the list of methods to call for it. */
    public final HashMap handlers;

    public ClassInfo(HashMap handlers) {
        this.handlers = handlers;
    }

    /**
     * A method takes no argument, the owner, or the owner and the event (the last only for
     * ON_ANY methods).
     */
    public static void invokeCallbacks(List methods, Owner owner, LifecycleEvent event, Object target) {
        if (methods == null) {
            return;
        }
        for (int i = methods.size() - 1; i >= 0; i--) {
            Method method = (Method) methods.get(i);
            try {
                switch (method.getParameterCount()) {
                    case 0:
                        method.invoke(target);
                        break;
                    case 1:
                        method.invoke(target, owner);
                        break;
                    // Any method with two or more parameters gets the owner and the event;
                    // androidx rejects more than two when it scans the class.
                    default:
                        method.invoke(target, owner, event);
                        break;
                }
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
