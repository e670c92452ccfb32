/*
 * Lock and release helpers for a session's load handle.
 */
package unnamed

import kotlinx.coroutines.Job

// How PlaylistSyncCoroutine names the parts of a progress session's load handle.

/** A load handle's lock: the object CatalogCache gives it as owner, which isReady and release also lock. */
val ContentTypeSniffingSource.lock: Any get() = owner

/** Forgets the handle's job, under its lock, only when it is still [job]. */
fun ContentTypeSniffingSource.release(job: Job) {
    synchronized(owner) {
        // Compared by identity, so a late release of an older job leaves a newer one in place.
        if (savedStateRegistry === job) savedStateRegistry = null
    }
}
