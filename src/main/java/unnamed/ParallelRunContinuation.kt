package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

// Splits the items into chunks of the given size, runs the block on each chunk concurrently
// and joins the results in chunk order.
suspend fun <T, R> CoroutineScope.collectTaskLists(items: List<T>, tasks: Int, block: suspend (List<T>) -> List<R>): List<R> =
    items.chunked(tasks).map {
        // awaitAll returns results in the order of the deferreds, so chunk order holds whatever
        // finishes first.
        async(Dispatchers.Default) { block(it) }
    }.awaitAll().flatten()

// Forwards every value of one flow, tagged with its index; the last finished flow closes the channel.
suspend fun Array<Flow<LatestValue>>.runParallelTask(index: Int, remaining: AtomicInteger, channel: Channel<IndexedValue<LatestValue>>) {
    try {
        this[index].collect { value -> channel.send(IndexedValue(index, value)) }
    } finally {
        // This also runs on failure or cancellation, and only the last flow to end closes the
        // channel.
        if (remaining.decrementAndGet() == 0) {
            channel.close()
        }
    }
}
