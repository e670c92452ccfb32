// Stand-in for kotlin.text's String.toIntOrNull(radix), as the renamed build calls it.
package unnamed;

public final class IntParser {
    private IntParser() {
    }

    /**
     * A radix outside 2..36 gives null here; Kotlin's toIntOrNull throws IllegalArgumentException.
     */
    public static Integer parseOrNull(int radix, String text) {
        try {
            return Integer.valueOf(Integer.parseInt(text, radix));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer parseIntOrNull(int radix, String text) {
        return parseOrNull(radix, text);
    }
}
