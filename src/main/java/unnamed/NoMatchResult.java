/*
 * A data-free MatchResult kept as one shared INSTANCE; toString gives the fixed label NoMatch.
 */
package unnamed;

/**
 * No guide matched the channel's key.
 */
public final class NoMatchResult implements MatchResult {
    public static final NoMatchResult INSTANCE = new NoMatchResult();

    private NoMatchResult() {
    }

    @Override
    public String toString() {
        return "NoMatch";
    }
}
