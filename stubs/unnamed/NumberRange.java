// Stand-in for Kotlin's kotlin.ranges.IntRange, as the renamed build calls it.
package unnamed;

public final class NumberRange extends NumberProgression {
    /**
     * Kotlin's IntRange takes no step and always steps by 1.
     */
    public NumberRange(int first, int last, int step) {
        super(first, last, step);
    }
}
