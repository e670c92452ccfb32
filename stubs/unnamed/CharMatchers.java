// Stand-in for Guava's CharMatcher pieces, as the renamed build calls them.
package unnamed;

public final class CharMatchers {
    private CharMatchers() {
    }

    /** A character as a Java unicode escape, e.g. ',' as "\\u002C". */
    public static String showCharacter(char c) {
        return CharPredicate.toUnicodeEscape(c);
    }
}
