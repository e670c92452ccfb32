/*
 * Dispatcher that counts its users and keeps a lazily created FIFO of tasks, which the caller
 * drains one at a time through processNextTask.
 */
package unnamed;

public abstract class RefCountedSink extends TaskDispatcher {
    public static final int NONE = 0;
    /**
     * Packs two counters in one long: each unconfined use adds 2^32 and each other use adds 1. For
     * example, one unconfined and two other uses give 4294967298.
     */
    public long refCount = 0;
    public boolean closeRequested = false;
    public ItemList pendingTasks = null;

    @Override
    public final TaskDispatcher limitParallelism(int parallelism) {
        // Checks the argument but returns this same dispatcher, so no separate limited view is
        // created.
        AppUtils.checkParallelism(parallelism);
        return this;
    }

    public final void decrementRefCount(boolean unconfined) {
        long remaining = this.refCount - (unconfined ? 4294967296L : 1L);
        this.refCount = remaining;
        // shutdown runs only when the count drops to zero or below and a non-unconfined increment
        // has happened before.
        if (!(remaining <= 0) || !this.closeRequested) {
            return;
        }
        shutdown();
    }

    public final void enqueue(DispatchTask task) {
        ItemList itemList = this.pendingTasks;
        if (itemList == null) {
            itemList = new ItemList();
            this.pendingTasks = itemList;
        }
        itemList.addLast(task);
    }

    public abstract long pendingCount();

    public final void incrementRefCount(boolean unconfined) {
        this.refCount = (unconfined ? 4294967296L : 1L) + this.refCount;
        if (!unconfined) {
            // Only non-unconfined increments set this flag, and nothing here clears it.
            this.closeRequested = true;
        }
    }

    public abstract void shutdown();

    /**
     * Runs at most one queued task on the calling thread. Returns false when no queue exists yet
     * or it is empty.
     */
    public final boolean processNextTask() {
        ItemList itemList = this.pendingTasks;
        if (itemList == null) {
            return false;
        }
        DispatchTask task = (DispatchTask) (itemList.isEmpty() ? null : itemList.removeFirst());
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
