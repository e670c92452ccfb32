/*
 * Wraps one channel-stream update as a suspend function object. When invoked, it calls the DAO
 * directly with the stored arguments.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Points a stored channel at another line: its stream URL (target) and variant index (position).
 * Gives the number of rows changed, 0 when the source has no such channel.
 */
class PlaybackEntryUpdate(
    private val repository: PlaybackStateRepository,
    private val sourceId: String,
    private val channelId: String,
    private val streamUrl: String,
    private val variantIndex: Int,
    @Suppress("UNUSED_PARAMETER") procedure: PlaybackProcedure,
    @Suppress("UNUSED_PARAMETER") queue: PlaybackIntent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Int {
    /**
     * The DAO call blocks, so this must run on a dispatcher that is allowed to block. The row
     * count is passed through unchanged.
     */
    override suspend fun invoke(): Int =
        repository.dao.updateChannelStream(sourceId, channelId, streamUrl, variantIndex)
}
