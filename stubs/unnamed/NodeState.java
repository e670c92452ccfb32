// Stand-in for kotlinx.coroutines' Incomplete as a job's node list implements it, as the renamed build calls it.
package unnamed;

public interface NodeState extends Incomplete {
    boolean isActive();

    AlwaysTrueNode getList();

    boolean isTerminal();
}
