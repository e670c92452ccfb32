// Stand-in for Kotlin's kotlin.sequences FilteringSequence, under another name the renamed build gives it.
package unnamed;

public final class FilteringSequence extends FilterSequence {
    public FilteringSequence(ElementSequence sequence, boolean sendWhen, ActionCallback predicate) {
        super(sequence, sendWhen, predicate);
    }
}
