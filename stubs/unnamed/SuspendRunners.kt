// Stand-in for small coroutine helpers of the libraries the renamed build folded in: runCatching for suspend blocks,
// a task run under a timeout, androidx.core's RequestExecutor, Room 2.7's invalidation refresh, and a store whose local
// DAO saves pooled entries.
package unnamed

import androidx.room.InvalidationTracker
import java.util.concurrent.Executor
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/** runCatching for a suspend block: cancellation is rethrown, any other throwable becomes a failure. */
suspend fun runCatchingSuspend(block: suspend () -> Any?): Result<Any?> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

/** What a timed task runs against. */
typealias TaskTarget = Any

/** Runs callback on a target; when it takes longer than timeoutMillis, onTimeout gives the result. */
class TimeoutTask(
    @JvmField val callback: suspend (TaskTarget) -> Any?,
    @JvmField val timeoutMillis: Long,
    @JvmField val onTimeout: () -> Any?,
) {
    suspend fun execute(target: TaskTarget): Any? =
        try {
            withTimeout(timeoutMillis) { callback(target) }
        } catch (e: TimeoutCancellationException) {
            onTimeout()
        }
}

/** The callback of another task, so a copy of a task runs what the original runs. */
class TaskCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val task: TimeoutTask) : suspend (TaskTarget) -> Any? {
    override suspend fun invoke(target: TaskTarget): Any? = task.callback(target)
}

/** A request that runs on the executor's thread. */
fun interface ExecuteRequest {
    fun call(): Any?
}

/** Runs requests on its executor and resumes the caller with the outcome. */
class RequestExecutor(private val executor: Executor) {
    suspend fun execute(request: ExecuteRequest): Any? = suspendCancellableCoroutine { continuation ->
        executor.execute { continuation.resumeWith(kotlin.runCatching { request.call() }) }
    }
}

/** Room's invalidation tracker under the name CoroutineTask gives it. */
typealias ChangeTracker = InvalidationTracker

/** Checks the tables for changes now and tells the observers (refreshRunnable, run in place). */
fun InvalidationTracker.refreshChanges() {
    refreshRunnable.run()
}

/** A store with a local side, whose DAO saves pooled entries. */
class Repository(@JvmField val local: LocalEntries)

class LocalEntries(@JvmField val dao: EntryDao)

fun interface EntryDao {
    suspend fun save(entry: Entry): Any?
}
