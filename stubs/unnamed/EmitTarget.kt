// Stand-ins for the kotlinx.coroutines flow pieces that DistinctUntilChangedCollector names: the
// upstream flow (DistinctFlow), and the target that each value is forwarded to with its own value.
package unnamed

import kotlinx.coroutines.flow.Flow

typealias DistinctFlow = Flow<Any?>
typealias EmitTargetValue = Any
typealias UtilValue = Any

fun interface EmitTarget {
    suspend fun emit(target: EmitTargetValue, value: UtilValue)
}
