/*
 * Turns a kind code and two untyped references into one no-argument suspend function, so a runner
 * can execute any of the bodies without knowing their types.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * The suspend blocks CoroutineTask hands to a runner, picked by kind: 1 imports a playlist sent
 * from the phone page into the repository, 3 reads the progress stored for a channel target, 5
 * runs a progress write (inside the transaction the runner opened).
 */
class SuspendBlock(
    private val owner: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    /**
     * Only kinds 1 and 3 use owner. Every other kind, 5 included, ignores owner and calls argument
     * as a suspend block.
     */
    override suspend fun invoke(): Any? = when (kind) {
        1 -> {
            // A wrong argument or owner type throws ClassCastException when the block runs, not
            // when it is built.
            val file = argument as ApiRequest
            SourceImport(owner as ChannelRepository).importText(file.fileName, file.title, file.content)
        }
        3 -> {
            val key = (argument as ChannelPlaybackProgressTarget).key
            (owner as CatalogCache).scope.dao.loadPlaybackProgress(key.sourceId, key.channelId, key.contentKey)
        }
        else -> (argument as suspend () -> Any?)()
    }
}
