// Stand-in for Kotlin's kotlin.sequences FilteringSequence iterator, under another name the renamed build gives it.
package unnamed;

public final class FilterIterator extends FilterSequenceIterator {
    public FilterIterator(FilterSequence sequence) {
        super(sequence);
    }
}
