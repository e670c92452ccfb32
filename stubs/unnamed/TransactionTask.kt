// Stand-in for the task Room's withTransaction posts to the transaction executor (RoomDatabaseExt's
// startTransactionCoroutine), as the renamed build calls it; it runs the block inside Room's own
// transaction context.
package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

internal class TransactionTask(
    private val continuation: CancellableContinuation<Any?>,
    private val database: RoomDatabase,
    private val transactionBlock: suspend CoroutineScope.() -> Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            // The executor's thread runs an event loop, and the transaction's dispatcher is that loop,
            // so nested database calls in the block stay on this thread.
            runBlocking(continuation.context.minusKey(ContinuationInterceptor)) {
                val dispatcher = coroutineContext[ContinuationInterceptor]!!
                val element = androidx.room.TransactionElement(dispatcher)
                val threadLocal = database.suspendingTransactionId.asContextElement(System.identityHashCode(element))
                continuation.resume(withContext(dispatcher + element + threadLocal, transactionBlock))
            }
        } catch (e: Throwable) {
            // Any failure goes to the waiting coroutine.
            continuation.cancel(e)
        }
    }
}
