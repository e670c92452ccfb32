// Stand-in for the MatchResult::next step of Kotlin's Regex.findAll, as the renamed build calls it.
package unnamed;

public final class MatchStep implements ActionCallback {
    public static final MatchStep INSTANCE = new MatchStep();

    @Override
    public Object invoke(Object match) {
        return ((RegexMatcher) match).nextMatch();
    }
}
