// Stand-in for kotlin.jvm's JvmClassMappingKt (getJavaObjectType), as the project's class references call it.
package unnamed;

public final class JvmClassMapping {
    private JvmClassMapping() {
    }

    /** The boxed class for a primitive class, any other class as it is. */
    public static Class getJavaObjectType(Object type) {
        // Accepts a Class, a KClass or any object with a public jClass field, where Kotlin's
        // getJavaObjectType takes only a KClass.
        Class c;
        if (type instanceof Class) {
            c = (Class) type;
        } else if (type instanceof kotlin.reflect.KClass) {
            c = kotlin.jvm.JvmClassMappingKt.getJavaClass((kotlin.reflect.KClass) type);
        } else {
            // A class reference (ClassReference) keeps its class in the public field jClass.
            try {
                c = (Class) type.getClass().getField("jClass").get(type);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Not a class reference: " + type, e);
            }
        }
        return c.isPrimitive() ? kotlin.jvm.JvmClassMappingKt.getJavaObjectType(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(c)) : c;
    }
}
