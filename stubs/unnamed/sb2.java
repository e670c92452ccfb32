// Stand-in for Kotlin's StringsKt (startsWith(prefix, ignoreCase)), as the renamed build calls it.
package unnamed;

public final class sb2 {
    public static boolean s0(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
