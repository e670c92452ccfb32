// Stand-in for Guava's Splitter iterator, as the renamed build calls it: the parts of a text
// between occurrences of the owner's separator; empty parts are kept.
package unnamed;

public final class SplitIterator extends LazyIterator {
    private final String separator;
    private final CharSequence text;
    private int position;
    private boolean done;

    /**
     * Only owner.separator is read, so no Splitter trimming, empty-part omission or limit applies.
     */
    public SplitIterator(SeparatorJoiner owner, Object spec, CharSequence text, int unused) {
        this.separator = owner.separator;
        this.text = text;
    }

    @Override
    public void computeNext() {
        if (done) {
            state = 2;
            return;
        }
        String s = text.toString();
        int end = separator.isEmpty() ? -1 : s.indexOf(separator, position);
        if (end < 0) {
            nextValue = s.substring(position);
            done = true;
        } else {
            nextValue = s.substring(position, end);
            position = end + separator.length();
        }
        state = 1;
    }
}
