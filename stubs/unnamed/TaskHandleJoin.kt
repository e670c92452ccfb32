// Stand-in for kotlinx.coroutines' Job.join as a suspend call on the renamed Job (TaskHandle), whose
// join takes the renamed continuation.
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Suspends until the task has completed; a cancelled caller is resumed with its cancellation. */
suspend fun TaskHandle.receiveResult(): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    val renamed = ContextBridge.fromKotlin(continuation)
    join(renamed as? ResumeCallback ?: ContextBridge.ForeignContinuation(continuation))
}
