// Stand-in for kotlinx.coroutines' Incomplete job state, as the renamed build calls it: whether the
// state is still empty (not active) and the node list it holds.
package unnamed;

public interface SourceHolder {
    boolean isEmpty();

    AlwaysTrueNode getSource();
}
