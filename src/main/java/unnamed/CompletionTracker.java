/*
 * Tracks how many of an array of registries are not yet completed: a volatile counter starts at
 * the array length and is changed atomically through the static field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CompletionTracker {
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletionTracker.class, "notCompletedCount$volatile");
    public final Registry[] tasks;
    private volatile int notCompletedCount$volatile;

    public CompletionTracker(Registry[] tasks) {
        this.tasks = tasks;
        this.notCompletedCount$volatile = tasks.length;
    }
}
