// Stand-in for Kotlin's MatchResult.groupValues list, as the renamed build calls it.
package unnamed;

public final class MatchList extends GroupValueList {
    public final RegexMatcher match;

    public MatchList(RegexMatcher match) {
        this.match = match;
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }

    /** A group that took no part in the match reads as "". */
    @Override
    public Object get(int index) {
        String group = match.matcher.group(index);
        return group != null ? group : "";
    }
}
