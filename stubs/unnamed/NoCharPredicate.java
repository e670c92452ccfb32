// Stand-in for Guava's CharMatcher pieces, as the renamed build calls them.
package unnamed;

public final class NoCharPredicate extends CharMatcherBase {
    public static final NoCharPredicate INSTANCE = new NoCharPredicate();

    @Override
    public boolean matches(char c) {
        return false;
    }

    @Override
    public String toString() {
        return "CharMatcher.none()";
    }
}
