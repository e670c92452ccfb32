/*
 * Adapts the combine's untyped batch for resolveRouteSuspend.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The transform that the route-state combine runs on each batch: the collector and the latest
 * value of every flow go to resolveRouteSuspend.
 */
class ResolveRouteSuspend {
    /**
     * An element that is not a RouteState throws ClassCastException while the array is built,
     * before resolveRouteSuspend runs.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(collector: Any, values: Array<LatestValue?>) {
        // The values arrive in an Object array, so they are copied into a RouteState array.
        (collector as FlowCollector<RouteState>).resolveRouteSuspend(Array(values.size) { values[it] as RouteState })
    }
}
