// Stand-in for kotlinx.coroutines' BuildersKt.launch and kotlin.jvm's JvmClassMappingKt, under the short
// name the renamed build gives them.
package unnamed;

public final class cu1 {
    private cu1() {
    }

    public static CoroutineJob F(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block, int mask) {
        return CoroutineBuildersKt.launch(scope, context, block, mask);
    }

    /** The boxed class for a primitive class, any other class as it is. */
    public static Class B(Object type) {
        Class c;
        if (type instanceof Class) {
            c = (Class) type;
        } else if (type instanceof kotlin.reflect.KClass) {
            c = kotlin.jvm.JvmClassMappingKt.getJavaClass((kotlin.reflect.KClass) type);
        } else {
            // The renamed build's class reference keeps its class in the public field jClass.
            try {
                c = (Class) type.getClass().getField("jClass").get(type);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Not a class reference: " + type, e);
            }
        }
        return c.isPrimitive() ? kotlin.jvm.JvmClassMappingKt.getJavaObjectType(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(c)) : c;
    }
}
