// Stand-in for a Kotlin string template ("$prefix$value") that the renamed build turned into a call.
package unnamed;

public final class PrefixFormatter {
    private PrefixFormatter() {
    }

    public static String formatWithPrefix(int value, String prefix) {
        return prefix + value;
    }
}
