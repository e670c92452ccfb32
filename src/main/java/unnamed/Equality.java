/*
 * A single static equality check that accepts nulls: two nulls are equal, null never equals a
 * non-null value, and otherwise a.equals(b) decides.
 */
package unnamed;

/** Kotlin's Intrinsics.areEqual: equals that takes nulls. */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
