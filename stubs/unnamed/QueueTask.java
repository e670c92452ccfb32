// Stand-in for OkHttp's Task: named work a task queue runs; runOnce returns the delay in nanoseconds before it runs again, or -1.
package unnamed;

public abstract class QueueTask {
    public final String name;
    public final boolean cancelable;

    protected QueueTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long runOnce();

    @Override
    public String toString() {
        return name;
    }
}
