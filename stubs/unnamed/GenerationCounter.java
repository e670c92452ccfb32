// Stand-in for a mutable long holder as the renamed build uses it: a position (Media3's
// PositionHolder), a generation, and the deadline of a prefetch run.
package unnamed;

import java.util.concurrent.TimeUnit;

public class GenerationCounter extends PositionHolder {
    public long value;
    /** System.nanoTime() value after which the run stops. */
    public long deadline;

    /** timeoutMs, shortened to what is left before the deadline (at least 1 ms). */
    public static Integer cappedTimeout(GenerationCounter counter, int timeoutMs) {
        long leftMs = TimeUnit.NANOSECONDS.toMillis(counter.deadline - System.nanoTime());
        return (int) Math.max(1L, Math.min(timeoutMs, leftMs));
    }
}
