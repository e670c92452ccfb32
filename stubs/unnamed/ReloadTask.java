// Stand-in for a posted reload, as the renamed build calls it: anything that reloads when the post runs.
package unnamed;

public interface ReloadTask {
    void reload();
}
