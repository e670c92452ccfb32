/*
 * Queues suspend actions so they run one at a time until disable() switches the gate off.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RefreshGate {
    private val queue = Mutex()
    @JvmField val enabled = AtomicBoolean(true)

    fun disable() { lock.withLock { enabled.set(false) } }

    /**
     * The flag is read again after taking the mutex, so callers already queued when disable() runs
     * get false and their actions never run.
     */
    suspend fun runIfEnabled(action: suspend () -> Unit): Boolean {
        if (!enabled.get()) return false
        return queue.withLock {
            if (!enabled.get()) return false
            action.invoke()
            true
        }
    }

    @JvmField val lock = ReentrantLock()
}
