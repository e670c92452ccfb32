// Stand-in for kotlinx.coroutines' EventLoopImplBase.DelayedTask: a task due at a nanoTime, ordered
// by that time.
package unnamed;

public abstract class TimedRunnable implements Runnable, Comparable<TimedRunnable> {
    public long nanoTime;

    public TimedRunnable(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public int compareTo(TimedRunnable other) {
        long delta = nanoTime - other.nanoTime;
        return delta > 0 ? 1 : delta < 0 ? -1 : 0;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanoTime + ']';
    }
}
