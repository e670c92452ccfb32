// Stand-in for Kotlin's array extensions (kotlin.collections.ArraysKt), as the renamed build calls
// them.
package unnamed;

public final class ArraysExt {
    private ArraysExt() {
    }

    /** The bytes, each turned into text by transform, joined with no separator. */
    public static String joinToString(byte[] bytes, kotlin.jvm.functions.Function1 transform) {
        // Kotlin's joinToString puts ", " between items unless told otherwise.
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append((CharSequence) transform.invoke(b));
        }
        return sb.toString();
    }
}
