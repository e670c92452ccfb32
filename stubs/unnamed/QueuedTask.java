// Stand-in for OkHttp's Task under the name whose work method is execute().
package unnamed;

public abstract class QueuedTask extends QueueTask {
    protected QueuedTask(String name, boolean cancelable) {
        super(name, cancelable);
    }

    public abstract long execute();

    @Override
    public final long runOnce() {
        return execute();
    }
}
