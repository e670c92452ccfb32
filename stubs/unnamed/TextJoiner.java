// Stand-in for the string concatenation helpers that the Kotlin compiler emits, as the renamed build calls them.
package unnamed;

public final class TextJoiner {
    private TextJoiner() {
    }

    /** join(3, 2, "index: ", ", size: ") gives "index: 3, size: 2". */
    public static String join(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }
}
