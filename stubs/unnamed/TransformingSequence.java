// Stand-in for Kotlin's kotlin.sequences TransformingSequence, under another name the renamed build gives it.
package unnamed;

public final class TransformingSequence extends MappedSequence {
    public TransformingSequence(ElementSequence sequence, ActionCallback transformer) {
        super(sequence, transformer);
    }
}
