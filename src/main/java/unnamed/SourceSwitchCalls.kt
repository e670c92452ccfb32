/*
 * Kotlin extensions that the source-switch code calls on the repository and on the UI state.
 * refreshSource delegates to fetchRemote for the source. logEvent tags an event with the request
 * id, elapsed time and attempt, and uses the channel's source or, when there is no channel, the
 * state's selected source.
 */
package unnamed

// The calls SourceSwitchJob.kt and RefreshCatalogJob.kt make on the repository and its
// state that need Kotlin; the plain ones (selectSource with a group, updateState with a state,
// isActiveSwitch, sourceSwitchJob) are in ChannelRepository.java.

/** Imports the switched-to source again from its playlist URL or Xtream server. */
@Suppress("UNUSED_PARAMETER")
suspend fun ChannelRepository.refreshSource(sourceId: String, requestId: Long): OperationResult = fetchRemote(sourceId)

val OperationResult.success: Boolean
    get() = succeeded

/** Logs a source switch event with its request id and the channel it concerns. */
fun ChannelRepository.logEvent(event: String, requestId: Long, channel: PlaylistChannel?, elapsedMs: Long, attempt: Long) =
    logEvent(
        event,
        channel?.playlistSourceId ?: getState().selectedSourceId,
        channel,
        "requestId" to requestId.toString(),
        "elapsedMs" to elapsedMs.toString(),
        "attempt" to attempt.toString(),
    )

/**
 * The state with the switch flag and the guide error replaced. A source switch under way shows as
 * the screen's loading state, and a guide that failed to load as its error message.
 */
fun LiveTvUiState.copy(
    isSwitchingSource: Boolean = isLoading,
    epgErrorMessage: String? = errorMessage,
): LiveTvUiState {
    // The state is rebuilt through its field array. The defaults read the current loading and
    // error fields, so copy() with no arguments changes neither.
    val fields = ChannelRepository.fieldsOf(this)
    fields[ChannelRepository.F_IS_LOADING] = isSwitchingSource
    fields[ChannelRepository.F_ERROR_MESSAGE] = epgErrorMessage
    return ChannelRepository.fromFields(fields)
}
