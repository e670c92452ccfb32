// Stand-in for the scheduler that the renamed build hands playback work to: schedule takes saved
// options, scheduleBlock a suspend block, each with the caller's mode.
package unnamed

import kotlinx.coroutines.CoroutineScope

interface PlaybackScheduler {
    fun schedule(options: PlaybackOptions, mode: Long)

    fun scheduleBlock(mode: Long, block: suspend CoroutineScope.() -> Unit)
}
