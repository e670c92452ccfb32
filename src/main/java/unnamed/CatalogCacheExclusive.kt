/*
 * One lazily made Mutex per cache serializes that cache's blocks, and weak keys let an unused
 * cache drop out together with its mutex.
 */
package unnamed

import java.util.WeakHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// CoroutineTask.kt (case 14) runs a cache's progress read through runExclusive.

private val exclusiveLocks = WeakHashMap<CatalogCache, Mutex>()

/** Runs the block while no other exclusive block of this cache runs. */
suspend fun CatalogCache.runExclusive(block: suspend () -> Any?): Any? {
    // Synchronized because WeakHashMap is not thread-safe.
    val mutex = synchronized(exclusiveLocks) { exclusiveLocks.getOrPut(this) { Mutex() } }
    return mutex.withLock { block() }
}
