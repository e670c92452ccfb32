/*
 * Schedules target by state: zero treats it as PlaybackOptions, any other value as a suspending
 * block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
suspend fun PlaybackScheduler.dispatchSuspend(target: Any, mode: Long, state: Int) {
    when {
        state == 0 -> schedule(target as PlaybackOptions, mode)
        else -> scheduleBlock(mode, target as suspend CoroutineScope.() -> Unit)
    }
}
