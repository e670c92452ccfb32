/*
 * Collects an array of flows concurrently and, once every flow has emitted at least once, hands aq
 * the latest value from each, together with tb. Each flow runs in its own launched coroutine that
 * forwards index-tagged values into one shared channel, and the last flow to finish closes it,
 * which ends the receive loop.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ParallelJobCollector {
    private val sbs: Array<Flow<LatestValue>>
    private val ng : CombinedFlows
    private val aq : ResolveRouteSuspend
    private val tb : Any
    constructor(
        sbs: Array<Flow<LatestValue>>,
        ng : CombinedFlows,
        aq : ResolveRouteSuspend,
        tb : Any,
    ) {
        this.sbs = sbs
        this.ng = ng
        this.aq = aq
        this.tb = tb
    }

    suspend fun collect(scope: CoroutineScope) {
        // count is the number of slots still holding FREE; an empty array returns at once.
        var count = sbs.size
        if (count==0) return
        val result = arrayOfNulls<Any>(count)
        val FREE = CombineMarkerAndFontSize.UNINITIALIZED
        result.fill(FREE, 0, count)
        val channel = Channel<IndexedValue<LatestValue>>(count)
        val remaining = AtomicInteger(count)
        repeat(count) { index ->
            scope.launch {
                sbs.runParallelTask(index, remaining, channel)
            }
        }
        // visited records the pass that last wrote each slot, so a second value for the same index
        // ends the batch.
        val visited = ByteArray(count)
        var pass:Byte=0
        while (true) {
            ++pass
            // A null result means the channel is closed and drained, ending collection.
            var current = channel.receiveCatching().getOrNull() ?: break
            // Takes already queued values until one index shows up twice in the same pass.
            while (true) {
                val a = current.index
                val oldValue = result[a]
                result[a] = current.value
                if (oldValue === FREE) {
                    --count
                }
                // Example: queued indices 0, 1, 0 write slot 0, then slot 1, then overwrite slot 0
                // with the newer value and stop there.
                if (visited[a] == pass) break
                visited[a] = pass
                current = channel.tryReceive().getOrNull() ?: break
            }
            // Nothing is emitted until every slot is filled; after that count stays 0, so each
            // batch emits.
            if (count==0) {
                // The output array is sized from ng.flows rather than from sbs.
                val values = arrayOfNulls<LatestValue>((ng.flows as Array<*>).size)
                @Suppress("UNCHECKED_CAST")
                result.copyInto(values as Array<Any?>)
                aq(tb, values)
            }
        }
    }
}
