// Stand-in for kotlinx.coroutines' UndispatchedMarker, as the renamed build calls it: the context element that marks an undispatched withContext.
package unnamed

import kotlin.coroutines.CoroutineContext

object UndispatchedMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedMarker> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
