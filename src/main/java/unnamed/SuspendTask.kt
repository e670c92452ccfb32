/*
 * Lets one class stand in for several suspend functions that take a receiver. The body runs in
 * invoke and is chosen by the kind fixed at construction.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * One suspend block class for several bodies, picked by kind. Kind 0 is UpdateInstaller's APK
 * download, whose body is PlaylistSourceCoroutine's case 0; kind 2 runs a block with the
 * transaction receiver; any other kind runs second as a suspend block.
 */
class SuspendTask<T> : suspend (Any?) -> T {
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) {
        // The completion argument is not stored, so both constructors build the same object.
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kinds other than 0 and 2 ignore the receiver and call second as a plain suspend block; a
     * wrong type throws ClassCastException only at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): T = when (kind) {
        0 -> {
            // The Java coroutine takes the renamed scope and continuation; the bridge hands them over.
            val download = PlaylistSourceCoroutine(first as UpdateInstaller, second as ReleaseInfo, null, 0)
            // If the bridged block returns COROUTINE_SUSPENDED, the caller suspends until the
            // download resumes the continuation; any other value is returned at once.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                ContextBridge.toKotlinBlock(download).invoke(receiver, continuation)
            } as T
        }
        // Kind 2 runs the block with the transaction receiver.
        2 -> (second as (Any?) -> Any?)(receiver) as T
        else -> (second as suspend () -> Any?)() as T
    }
}
