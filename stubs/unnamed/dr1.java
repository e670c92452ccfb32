// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass, as the renamed build calls it.
package unnamed;

public final class dr1 {
    private dr1() {
    }

    public static kotlin.reflect.KClass a(Class jClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass);
    }
}
