// Stand-in for Kotlin's kotlin.sequences FilteringSequence iterator, under another name the renamed build gives it.
package unnamed;

public final class FilteredSequenceIterator extends FilterSequenceIterator {
    public FilteredSequenceIterator(FilterSequence sequence) {
        super(sequence);
    }
}
