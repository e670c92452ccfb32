// Stand-in for Kotlin's kotlin.text LinesIterator, as the renamed build calls it: lines split at
// "\r\n", "\n" or "\r"; a text ending in a line break ends with an empty line.
package unnamed;

public final class LineIterator extends LazyIterator {
    private final CharSequence text;
    private int position;
    private boolean done;

    public LineIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public void computeNext() {
        if (done) {
            state = 2;
            return;
        }
        int length = text.length();
        int i = position;
        while (i < length && text.charAt(i) != '\n' && text.charAt(i) != '\r') {
            i++;
        }
        nextValue = text.subSequence(position, i).toString();
        if (i >= length) {
            done = true;
        } else {
            i += text.charAt(i) == '\r' && i + 1 < length && text.charAt(i + 1) == '\n' ? 2 : 1;
        }
        position = i;
        state = 1;
    }
}
