/*
 * Abstract character predicate with a static factory that picks a matcher type from the length of
 * a character set string, and a helper that writes a char as a six-character Java Unicode escape.
 */
package unnamed;

public abstract class CharPredicate implements Predicate {
    public static String toUnicodeEscape(char c) {
        char[] cArr = {'\\', 'u', 0, 0, 0, 0};
        for (int i = 0; i < 4; i++) {
            // Hex digits are filled right to left from the low nibble; for 'A' (0x41) this gives
            // backslash-u-0041.
            cArr[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        return String.copyValueOf(cArr);
    }

    public static CharPredicate forString(String str) {
        int length = str.length();
        if (length == 0) {
            return NoCharPredicate.INSTANCE;
        }
        if (length == 1) {
            return new SingleCharPredicate(str.charAt(0), 0);
        }
        // Strings of three or more characters go to the composite predicate, and exactly two
        // characters use the two-character matcher.
        if (length != 2) {
            return new CompositePredicate(str);
        }
        char first = str.charAt(0);
        char second = str.charAt(1);
        return new AnyOfCharMatcher(first, second);
    }

    public abstract boolean matches(char c);

    public CharPredicate negate() {
        return new CompositePredicate(this);
    }
}
