// Stand-in for kotlinx.coroutines' FlowCollector, as the renamed build calls it.
package unnamed;

public interface ComponentB extends kotlinx.coroutines.flow.FlowCollector {
}
