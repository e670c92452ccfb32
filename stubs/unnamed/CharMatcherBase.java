// Stand-in for Guava's CharMatcher pieces, as the renamed build calls them.
package unnamed;

public abstract class CharMatcherBase extends CharPredicate {
    @Override
    public final boolean apply(Object input) {
        return matches((Character) input);
    }
}
