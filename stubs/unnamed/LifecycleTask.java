// Stand-in for the Runnable that adds (kind 0) or removes (kind 1) a lifecycle observer on the
// main thread.
package unnamed;

public final class LifecycleTask implements Runnable {
    public final Lifecycle lifecycle;
    public final StateObserver observer;
    public final int kind;

    public LifecycleTask(Lifecycle lifecycle, StateObserver observer, int kind) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            lifecycle.addObserver(observer);
        } else {
            lifecycle.removeObserver(observer);
        }
    }
}
