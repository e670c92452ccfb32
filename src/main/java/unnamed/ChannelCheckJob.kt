/*
 * Defines the suspend jobs an ActionDispatcher runs for channel actions. Each job takes its
 * action's id, gets an OperationResult from the dispatcher's channelRepository, and passes it to
 * handleResult. The remote and imported fetches pass reload = true; the local, cached, all and
 * latency jobs pass false. No job uses its scope parameter. CheckLatencyJob instead launches its
 * measurement in the repository's own scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FetchRemoteJob(
    private val dispatcher: ActionDispatcher,
    private val event: FetchRemoteAction
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        dispatcher.handleResult(dispatcher.channelRepository.fetchRemote(event.id), reload = true)
    }
}

internal class FetchLocalJob(
    private val dispatcher: ActionDispatcher,
    private val event: FetchLocalAction
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // fetchLocal receives null as its second argument.
        dispatcher.handleResult(dispatcher.channelRepository.fetchLocal(event.id, null), reload = false)
    }
}

internal class FetchImportedJob(
    private val dispatcher: ActionDispatcher,
    private val event: FetchImportedAction
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        dispatcher.handleResult(dispatcher.channelRepository.fetchImported(event.id), reload = true)
    }
}

internal class CheckLatencyJob(
    private val dispatcher: ActionDispatcher,
    private val event: CheckLatencyAction
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val repository = dispatcher.channelRepository
        val sourceId = event.id
        val source = repository.findSource(sourceId)

        // The guards are checked in order: a source unknown to findSource, then no channels for
        // it, then a source that isIdle reports busy. Each returns a failed OperationResult with a
        // fixed message and an empty list.
        val result = if (source == null) {
            OperationResult(
                false,
                true,
                "\u4fe1\u53f7\u6e90\u4e0d\u5b58\u5728\u6216\u672a\u914d\u7f6e\u3002",
                null,
                emptyList()
            )
        } else {
            // A source with no entry in channelsBySource is treated like one with an empty channel
            // list.
            val channels = repository.channelsBySource()[sourceId] ?: emptyList()
            when {
                channels.isEmpty() -> {
                    OperationResult(
                        false,
                        true,
                        "${source.name} \u6ca1\u6709\u53ef\u68c0\u6d4b\u7684\u9891\u9053\u3002",
                        null,
                        emptyList()
                    )
                }

                !repository.isIdle(sourceId) -> {
                    OperationResult(
                        false,
                        true,
                        "${source.name} \u6b63\u5728\u6267\u884c\u5176\u4ed6\u64cd\u4f5c\u3002",
                        null,
                        emptyList()
                    )
                }

                else -> {
                    // The check runs in the background; the result only reports that it has started.
                    repository.scope.launch {
                        // Runs in repository.scope rather than the job's scope, so cancelling this
                        // job does not stop the measurement.
                        repository.measureLatency(source, channels, sourceId)
                    }
                    OperationResult(
                        true,
                        true,
                        "${source.name} \u5df2\u5f00\u59cb\u68c0\u6d4b\u5ef6\u8fdf\u3002",
                        null,
                        emptyList()
                    )
                }
            }
        }
        // Every branch, success or not, reports through handleResult without reload.
        dispatcher.handleResult(result, reload = false)
    }
}

internal class FetchCachedJob(
    private val dispatcher: ActionDispatcher,
    private val event: FetchCachedAction
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        dispatcher.handleResult(dispatcher.channelRepository.fetchCached(event.id), reload = false)
    }
}

internal class FetchAllJob(
    private val dispatcher: ActionDispatcher,
    private val event: FetchAllAction
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        dispatcher.handleResult(dispatcher.channelRepository.fetchAll(event.id), reload = false)
    }
}
