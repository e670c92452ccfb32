// Stand-in for OkHttp's TaskQueue, as the renamed build calls it: the named queue a task runs in.
package unnamed;

public final class TaskInfo {
    public final String name;

    public TaskInfo(String name) {
        this.name = name;
    }
}
