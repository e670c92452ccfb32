// Stand-in for kotlinx.coroutines' awaitAll internals (Deferred, Job, the AwaitAll state and its
// per-job node, and Job.invokeOnCompletion) under the names AppUtils2 gives them; the served
// kotlinx Job does the waiting.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

typealias AsyncValue = kotlinx.coroutines.Deferred<*>
typealias StartableJob = kotlinx.coroutines.Job

/** The awaited values, in order, and how many of them have not completed yet. */
class AwaitAllState(@JvmField val deferreds: Array<out AsyncValue>) {
    @JvmField
    val notCompletedCount = AtomicInteger(deferreds.size)
}

/**
 * Told when one awaited job completes. The first failure resumes the caller with it and disposes
 * the handlers on the other jobs; the last success resumes it with every value in list order.
 */
class AwaitNode(
    @JvmField val state: AwaitAllState,
    @JvmField val continuation: CancellableContinuation<Any>
) : HandlerEntry(), (Throwable?) -> Unit {
    @Volatile
    private var disposer: DisposeHandlersOnCancel? = null

    fun setDisposer(disposer: DisposeHandlersOnCancel) {
        this.disposer = disposer
    }

    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            val token = continuation.tryResumeWithException(cause)
            if (token != null) {
                continuation.completeResume(token)
                disposer?.disposeAll()
            }
        } else if (state.notCompletedCount.decrementAndGet() == 0) {
            continuation.resume(state.deferreds.map { it.getCompleted() })
        }
    }
}

object JobCompletion {
    /** The handler is told on completion (not on cancelling), at once if the job is already done. */
    @JvmStatic
    fun install(job: StartableJob, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposeHandle {
        val handle = job.invokeOnCompletion(false, invokeImmediately, handler)
        return DisposeHandle { handle.dispose() }
    }
}
