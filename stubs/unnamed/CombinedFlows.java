// Stand-in for the array factory lambda of kotlinx.coroutines' combine, as the renamed build reads it:
// it holds the flows being combined, and the collector sizes each emitted array by them.
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class CombinedFlows {
    public final Flow[] flows;

    public CombinedFlows(Flow[] flows) {
        this.flows = flows;
    }
}
