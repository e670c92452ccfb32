// Stand-in for Kotlin's Intrinsics equality and lateinit helpers, as the renamed build calls them.
package unnamed;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }

    public static void throwUninitializedProperty(String name) {
        // Kotlin throws UninitializedPropertyAccessException here, not this IllegalStateException.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitialized(String name) {
        throwUninitializedProperty(name);
    }
}
