/*
 * Caches one value behind a coroutine mutex, so the loader runs at most once per successful load.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Holds the first value loaded; callers that arrive while it loads wait for it. */
open class SnapshotCache {
    private val mutex = Mutex()
    private var loaded = false
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getOrLoad(loader: suspend () -> T): T = mutex.withLock {
        // A flag is used rather than a null check, so a loaded null stays cached. A throwing
        // loader leaves the flag false for the next caller.
        if (!loaded) {
            value = loader()
            loaded = true
        }
        value as T
    }
}
