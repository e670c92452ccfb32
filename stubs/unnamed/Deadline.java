// Stand-in for the prefetch deadline shared by every fetch of one run.
package unnamed;

public final class Deadline {
    public long deadlineNanoTime;

    public boolean isReached() {
        return System.nanoTime() - deadlineNanoTime >= 0L;
    }
}
