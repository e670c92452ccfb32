/*
 * Carries out one source switch in a ChannelRepository and stops quietly once isActiveSwitch
 * reports that this request id no longer owns the switch. With retryOnEmpty and a channel id set,
 * it first refreshes the source and stops if that fails. It then selects the source, clears
 * isSwitchingSource, and plays the first channel if there is one, logging either outcome.
 * Ownership is rechecked after the refresh and after selecting the source, and cleanup runs on
 * every exit, including cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job

private class SourceSwitchJob(
    private val retryOnEmpty: Boolean,
    private val channelId: String?,
    private val repository: ChannelRepository,
    private val requestId: Long,
) {
    suspend fun run() {
        try {
            if (retryOnEmpty && channelId != null) {
                val result = repository.refreshSource(channelId, requestId)
                if (!result.success || !repository.isActiveSwitch(requestId, channelId)) {
                    return
                }
            }
            if (repository.isActiveSwitch(requestId, channelId)) {
              repository.selectSource(channelId, null, null, "", false)
              if (repository.isActiveSwitch(requestId, channelId)) {
                val firstChannel = repository.currentState().channels.firstOrNull() as PlaylistChannel?
                repository.updateState(
                  repository.currentState().copy(isSwitchingSource = false),
                )
                if (firstChannel != null) {
                  repository.logEvent("source_switch_channels_ready", requestId, firstChannel, 0L, 0L)
                  repository.playChannel(firstChannel)
                } else {
                  repository.logEvent("source_switch_channels_empty", requestId, null, 0L, 0L)
                }
              }
            }
        } finally {
            cleanup()
        }
    }

  // Clears the repository's job reference only while it still points at this coroutine.
  private suspend fun cleanup() {
    if (repository.sourceSwitchJob === coroutineContext[Job]) {
      repository.sourceSwitchJob = null
    }
  }
}
