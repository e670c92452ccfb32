// Stand-in for the seed of Kotlin's Regex.findAll sequence, as the renamed build calls it: its task
// finds the first match of pattern in input.
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;

public final class MatchSource extends SequenceSource {
    public final RegexPattern pattern;
    public final String input;

    public MatchSource(RegexPattern pattern, int kind, String input) {
        super(kind, new BackgroundTask(pattern, kind, input));
        this.pattern = pattern;
        this.input = input;
    }

    @Override
    public Iterator iterator() {
        Matcher matcher = pattern.pattern.matcher(input);
        final RegexMatcher first = matcher.find(0) ? new RegexMatcher(matcher, input) : null;
        return new LazyIterator() {
            private RegexMatcher next = first;

            @Override
            public void computeNext() {
                if (next == null) {
                    state = 2;
                    return;
                }
                nextValue = next;
                next = next.nextMatch();
                state = 1;
            }
        };
    }
}
