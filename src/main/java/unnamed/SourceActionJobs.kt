/*
 * Bridges the names ChannelCheckJob uses to ActionDispatcher's members and action types, and
 * routes each source action to its job by kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// ChannelCheckJob.kt reads the dispatcher's repository as channelRepository and
// reports through handleResult(result, reload); ActionDispatcher.java keeps them as viewModel and
// showMessage(result, force).
val ActionDispatcher.channelRepository: ChannelRepository
    get() = viewModel

/**
 * The reload flag is passed on as showMessage's force argument.
 */
fun ActionDispatcher.handleResult(result: OperationResult, reload: Boolean) = showMessage(result, reload)

// The jobs' action types under the names ActionDispatcher dispatches them by.
typealias FetchAllAction = RefreshSourceEpg
typealias FetchRemoteAction = RefreshSource
typealias FetchLocalAction = ReloadSourceChannels
typealias FetchCachedAction = ClearSourceCache
typealias CheckLatencyAction = CheckSourceChannels
typealias FetchImportedAction = ImportSources

/**
 * The job ActionDispatcher launches for a source action; kind is the number it pairs with the
 * action (0 RefreshSourceEpg, 1 RefreshSource, 2 ReloadSourceChannels, 3 ClearSourceCache,
 * 4 CheckSourceChannels, 5 ImportSources).
 */
class ChannelCheckJob(
    private val dispatcher: ActionDispatcher,
    private val action: Action,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each branch casts the action to the type its kind pairs with, so a mismatched pair throws
     * ClassCastException. Every kind above 4, or below 0, runs the import job.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> FetchAllJob(dispatcher, action as FetchAllAction)(scope)
            1 -> FetchRemoteJob(dispatcher, action as FetchRemoteAction)(scope)
            2 -> FetchLocalJob(dispatcher, action as FetchLocalAction)(scope)
            3 -> FetchCachedJob(dispatcher, action as FetchCachedAction)(scope)
            4 -> CheckLatencyJob(dispatcher, action as CheckLatencyAction)(scope)
            else -> FetchImportedJob(dispatcher, action as FetchImportedAction)(scope)
        }
    }
}
