/*
 * Stateless MatchResult for an ambiguous match; the private constructor leaves INSTANCE as the
 * only object, so it can be checked by identity.
 */
package unnamed;

/**
 * The channel's key matched more than one guide, so none is chosen.
 */
public final class MultipleMatches implements MatchResult {
    public static final MultipleMatches INSTANCE = new MultipleMatches();

    private MultipleMatches() {
    }

    @Override
    public String toString() {
        return "MultipleMatches";
    }
}
