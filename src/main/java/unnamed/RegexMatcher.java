/*
 * Wraps one regex match over an input and finds the next match by running the same pattern again
 * from just past the current match. Groups are exposed lazily through a cached MatchList.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatcher implements MatchEntry {
    public final Matcher matcher;
    public final CharSequence input;
    public MatchList matchList;

    public RegexMatcher(final Matcher matcher, final CharSequence input) {
        input.getClass();
        this.matcher = matcher;
        this.input = input;
    }

    public final RegexMatcher nextMatch() {
        final Matcher current = this.matcher;
        // After an empty match the search starts one character later so the same spot is not
        // matched again. For example, an empty match at 3 restarts the search at 4.
        final int start = current.end() + ((current.end() == current.start()) ? 1 : 0);
        final CharSequence text = this.input;
        // A start past the end of the input can have no further match.
        if (start > text.length()) {
            return null;
        } else {
            final Matcher next = current.pattern().matcher(text);
            next.getClass();
            if (!next.find(start)) {
                return null;
            } else {
                return new RegexMatcher(next, text);
            }
        }
    }

    public final List getMatches() {
        // The list is built on the first request and reused afterwards.
        if (matchList == null) {
            matchList = new MatchList(this);
        }
        final MatchList list = this.matchList;
        list.getClass();
        return list;
    }
}
