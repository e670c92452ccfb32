/*
 * A Runnable that runs its held object as a Kotlin no-argument function.
 */
package unnamed;

/** A function posted to the main thread (kind 28: a Job handed over by the player). */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object task;

    public PostedTask(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }

    /**
     * run does not read kind, and a task that is not a Function0 throws ClassCastException here.
     */
    @Override
    public void run() {
        ((kotlin.jvm.functions.Function0) task).invoke();
    }
}
