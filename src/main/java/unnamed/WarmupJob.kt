/*
 * Three small bridges let the warm-up coroutine read and set the foreground-playback flag through
 * the repository. All of them go to ForegroundPlayback's global state. WarmupCoroutine is the
 * suspend lambda ActionDispatcher launches, and it forwards its kind unchanged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// WarmupCoroutine.kt reads the repository's state as currentState() (getState() in
// ChannelRepository.java) and toggles its isActive through setActive: the foreground-playback flag
// that background probes and preview captures wait on (ForegroundPlayback).
fun ChannelRepository.currentState(): LiveTvUiState = getState()

/**
 * Ignores the state it is read from and returns the global ForegroundPlayback flag, so every state
 * object reports the same value.
 */
val LiveTvUiState.isActive: Boolean
    get() = ForegroundPlayback.isActive()

fun ChannelRepository.setActive(flag: Boolean) = ForegroundPlayback.setActive(flag)

/**
 * The job ActionDispatcher launches for the warm-up actions; kind is the number it pairs with the
 * action (0 RefreshDefaultEpg, 1 RefreshAllSources, 2 RunSourceCheck).
 */
class WarmupCoroutine(
    private val dispatcher: ActionDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    // The scope is not used; warmup runs in the coroutine that invoked this job.
    override suspend fun invoke(scope: CoroutineScope) {
        dispatcher.warmup(kind)
    }
}
