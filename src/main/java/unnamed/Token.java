/*
 * A value object around one long; equality and hash use only value, so tokens compare by number
 * rather than identity and can serve as map keys.
 */
package unnamed;

/** A token issued from a counter; two tokens match when they carry the same value. */
public final class Token {
    public final long value;

    public Token(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        return other instanceof Token && ((Token) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
