// Stand-in for the compiled text patterns that the renamed build keeps in one class.
package unnamed;

public final class TextPatterns {
    /** Runs of tabs and spaces. */
    public static final RegexPattern WHITESPACE = new RegexPattern("[\\t ]+");

    private TextPatterns() {
    }
}
