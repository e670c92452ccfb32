// Stand-in for kotlinx.coroutines' Incomplete state, as the renamed build calls it.
package unnamed;

public interface Snapshotable {
}
