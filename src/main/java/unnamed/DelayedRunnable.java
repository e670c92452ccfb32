/*
 * Wraps a RunnableTask with the time handed to TimedRunnable: running it runs the task, and its
 * text appends the task's text to the parent's.
 */
package unnamed;

public final class DelayedRunnable extends TimedRunnable {

    public final RunnableTask task;

    public DelayedRunnable(long time, RunnableTask task) {
        super(time);
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + task;
    }
}
