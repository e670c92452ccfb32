// Stand-in for kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity, as the renamed build calls it.
package unnamed;

public final class pj2 {
    private pj2() {
    }

    public static boolean n(int arity, Object value) {
        return kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(value, arity);
    }
}
