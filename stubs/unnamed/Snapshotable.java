// Stand-in for kotlinx.coroutines' Incomplete.getList, as the renamed build calls it.
package unnamed;

public interface Snapshotable {
    Object snapshot();
}
