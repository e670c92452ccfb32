// Stand-in for Kotlin's lineSequence, under another name the renamed build gives it: kind 4 reads
// the lines of a text.
package unnamed;

public final class TextLines extends SequenceSource {
    public TextLines(int kind, Object text) {
        super(kind, text);
    }
}
