// Stand-in for Guava's CharMatcher pieces, as the renamed build calls them.
package unnamed;

public final class SingleCharPredicate extends CharMatcherBase {
    public final char match;

    /** kind 0 matches the character itself; any other kind matches every other character. */
    public final int kind;

    public SingleCharPredicate(char match, int kind) {
        this.match = match;
        this.kind = kind;
    }

    @Override
    public boolean matches(char c) {
        return (c == match) == (kind == 0);
    }

    @Override
    public CharPredicate negate() {
        return new SingleCharPredicate(match, kind == 0 ? 1 : 0);
    }

    @Override
    public String toString() {
        return (kind == 0 ? "CharMatcher.is('" : "CharMatcher.isNot('") + CharMatchers.showCharacter(match) + "')";
    }
}
