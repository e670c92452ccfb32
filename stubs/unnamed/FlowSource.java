// Stand-in for a kotlinx.coroutines Flow implementation (collected through its collect), as the renamed build calls it.
package unnamed;

public abstract class FlowSource implements kotlinx.coroutines.flow.Flow {
}
