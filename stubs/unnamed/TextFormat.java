// Stand-in for a renamed string-building helper, as the renamed build calls it.
package unnamed;

public final class TextFormat {
    private TextFormat() {
    }

    /** The label followed by the 1-based position, e.g. a third unnamed entry gets label + "3". */
    public static String formatIndexed(int position, String label) {
        return label + position;
    }
}
