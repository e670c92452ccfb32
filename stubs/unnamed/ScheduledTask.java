// Stand-in for OkHttp's Task, as the renamed build calls it: one named piece of work in a queue.
package unnamed;

public final class ScheduledTask {
    public final String name;
    public final TaskInfo info;
    public final Runnable body;

    public ScheduledTask(String name, TaskInfo info, Runnable body) {
        this.name = name;
        this.info = info;
        this.body = body;
    }
}
