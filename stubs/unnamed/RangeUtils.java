// Stand-in for Kotlin's RangesKt (until, step), as the renamed build calls it.
package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    /** start until end: start to end - 1, empty when end <= start. */
    public static StepProgression until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return new StepProgression(1, 0, 1);
        }
        return new StepProgression(start, end - 1, 1);
    }

    /** The progression with the given (positive) step, in the progression's direction. */
    public static StepProgression step(int step, StepProgression progression) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        return new StepProgression(progression.first, progression.last, progression.step > 0 ? step : -step);
    }
}
