// Stand-in for androidx.lifecycle.ClassesInfoCache: finds, once per class, the methods annotated
// @OnLifecycleEvent (matched by the annotation's simple name, its value() naming the event),
// inheriting those of superclasses and interfaces.
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClassInfoCache {
    public static final ClassInfoCache instance = new ClassInfoCache();
    public final HashMap infos = new HashMap();

    public ClassInfo getInfo(Class<?> cls) {
        ClassInfo info = (ClassInfo) infos.get(cls);
        return info != null ? info : createInfo(cls, null);
    }

    public ClassInfo createInfo(Class<?> cls, Method[] declaredMethods) {
        HashMap handlers = new HashMap();
        Class<?> superclass = cls.getSuperclass();
        if (superclass != null) {
            merge(handlers, getInfo(superclass).handlers);
        }
        for (Class<?> face : cls.getInterfaces()) {
            merge(handlers, getInfo(face).handlers);
        }
        Method[] methods = declaredMethods != null ? declaredMethods : cls.getDeclaredMethods();
        for (Method method : methods) {
            // Parameter types go unchecked here; androidx throws when they are not an owner and an
            // event, or when a two-parameter method is not ON_ANY.
            LifecycleEvent event = annotatedEvent(method);
            if (event == null) {
                continue;
            }
            method.setAccessible(true);
            List list = (List) handlers.get(event);
            if (list == null) {
                list = new ArrayList();
                handlers.put(event, list);
            }
            if (!list.contains(method)) {
                list.add(method);
            }
        }
        ClassInfo info = new ClassInfo(handlers);
        infos.put(cls, info);
        return info;
    }

    private static void merge(HashMap into, HashMap from) {
        for (Object entry : from.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            List list = (List) into.get(e.getKey());
            if (list == null) {
                list = new ArrayList();
                into.put(e.getKey(), list);
            }
            for (Object method : (List) e.getValue()) {
                if (!list.contains(method)) {
                    list.add(method);
                }
            }
        }
    }

    private static LifecycleEvent annotatedEvent(Method method) {
        for (Annotation annotation : method.getDeclaredAnnotations()) {
            // Matched by simple name, where androidx looks up its own annotation class.
            if (!annotation.annotationType().getSimpleName().equals("OnLifecycleEvent")) {
                continue;
            }
            try {
                Object value = annotation.annotationType().getMethod("value").invoke(annotation);
                return LifecycleEvent.valueOf(((Enum) value).name());
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
