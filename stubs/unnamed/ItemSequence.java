// Stand-in for Kotlin's kotlin.sequences Sequence, under the second name the renamed build gives it.
package unnamed;

public interface ItemSequence extends ElementSequence {
}
