// Stand-in for the deadline of a prefetch run: one instant that bounds every fetch of the run.
package unnamed;

public final class Deadline extends GenerationCounter {
    public boolean isReached() {
        return System.nanoTime() - deadline >= 0L;
    }
}
