// Stand-in for Guava's CharMatcher pieces, as the renamed build calls them.
package unnamed;

import java.util.Arrays;

public final class CompositePredicate extends CharMatcherBase {
    private final char[] chars;
    private final CharPredicate negated;

    /** Matches any character of the string. */
    public CompositePredicate(String str) {
        this.chars = str.toCharArray();
        Arrays.sort(this.chars);
        this.negated = null;
    }

    /** Matches every character that the given matcher does not. */
    public CompositePredicate(CharPredicate original) {
        this.chars = null;
        this.negated = original;
    }

    @Override
    public boolean matches(char c) {
        if (negated != null) {
            return !negated.matches(c);
        }
        return Arrays.binarySearch(chars, c) >= 0;
    }

    @Override
    public CharPredicate negate() {
        return negated != null ? negated : super.negate();
    }

    @Override
    public String toString() {
        if (negated != null) {
            return negated + ".negate()";
        }
        StringBuilder sb = new StringBuilder("CharMatcher.anyOf(\"");
        for (char c : chars) {
            sb.append(CharMatchers.showCharacter(c));
        }
        return sb.append("\")").toString();
    }
}
