/*
 * Mirrors per-source channel lists into the playback database through one DAO, and tries to write
 * only what changed. Both sync methods first delete sources that the database holds but the
 * incoming map lacks. They then walk each source and skip lists that are the very same instance as
 * the matching persisted map entry. Other lists are rewritten or diffed row by row, in batches of
 * STATE_BATCH_SIZE. The replace helpers swap a whole table's contents, and load and save calls run
 * on the IO dispatcher.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.nb9.xptv.data.playback.PlaybackDatabase

class PlaybackStateRepository(
    context: Context,
    private val snapshotCache: SnapshotCache
) {
    /**
     * The DAO is fetched once and used by the sync, load and save methods, while the replace and
     * chunk helpers take a DAO as a parameter.
     */
    val database = PlaybackDatabase.getInstance(context)
    val dao = database.playbackStateDao()

    /**
     * These maps are compared by reference only, so a list counts as unchanged only when it is the
     * same object, not merely equal.
     */
    var lastChannelSources: Map<String, List<Channel>>? = null
    var persistedChannelSources: Map<String, List<Channel>> = emptyMap()
    var lastStagingSources: Map<String, List<Channel>>? = null
    var persistedStagingSources: Map<String, List<Channel>> = emptyMap()

    suspend fun syncStagingChannels(sources: Map<String, List<Channel>>) {
        // The very same map instance was already handled.
        if (sources === lastStagingSources) return
        val sourceIds = sources.keys
        // Stale sources go before any writes, so an empty map clears every staging source.
        val removedSourceIds = dao.getStagingSourceIds().filter { it !in sourceIds }
        for (sourceId in removedSourceIds) {
            dao.deleteStagingSource(sourceId)
        }
        for ((sourceId, channels) in sources) {
            if (channels === persistedStagingSources[sourceId]) continue
            val previous = persistedStagingSources[sourceId]
            // With no earlier list for this source, every row is rewritten after a delete, so
            // leftovers in the database cannot survive.
            if (previous == null) {
                dao.deleteStagingSource(sourceId)
                channels.chunked(STATE_BATCH_SIZE).forEachIndexed { chunkIndex, chunk ->
                    val offset = chunkIndex * STATE_BATCH_SIZE
                    val rows = chunk.mapIndexed { index, channel ->
                        StagingChannelEntity(offset + index, sourceId, channel.id, channel.toStagingPayload())
                    }
                    upsertStagingInChunks(dao, rows)
                }
                continue
            }
            // Maps each id to its old position and value; if ids repeat, the last occurrence wins.
            val previousById = previous.withIndex().associateBy { it.value.id }
            val newIds = channels.mapTo(LinkedHashSet()) { it.id }
            // Only rows that moved or changed are written again.
            val upserts = channels.mapIndexedNotNull { index, channel ->
                val old = previousById[channel.id]
                // A row is kept as is only when its id sits at the same index with equal content,
                // so a channel moved from index 2 to 1 is written again.
                if (old != null && old.index == index && old.value == channel) {
                    null
                } else {
                    StagingChannelEntity(index, sourceId, channel.id, channel.toStagingPayload())
                }
            }
            val removedIds = previous.map { it.id }.filter { it !in newIds }
            val diff = StagingChannelDiff(upserts, removedIds)
            // Ids that left the list are deleted before the upserts run.
            if (removedIds.isNotEmpty()) {
                dao.deleteStagingChannels(sourceId, removedIds)
            }
            if (diff.upserts.isNotEmpty()) {
                upsertStagingInChunks(dao, diff.upserts)
            }
        }
    }

    suspend fun syncChannelSources(sources: Map<String, List<Channel>>) {
        // The very same map instance was already handled.
        if (sources === lastChannelSources) return
        val sourceIds = sources.keys
        val removedSourceIds = dao.getChannelSourceIds().filter { it !in sourceIds }
        for (sourceId in removedSourceIds) {
            dao.deleteChannelSource(sourceId)
        }
        for ((sourceId, channels) in sources) {
            if (channels === persistedChannelSources[sourceId]) continue
            val stored = dao.getChannels(sourceId)
            val storedById = stored.associateBy { it.channelId }
            val storedIds = stored.map { it.channelId }
            val newIds = channels.map { it.id }
            // The stale chunks are computed from the stored rows before the empty check, but an
            // empty list then takes the early branch and deletes the whole source.
            val staleChunks = staleIdChunks(storedIds, newIds)
            if (channels.isEmpty()) {
                dao.deleteChannelSource(sourceId)
                continue
            }
            // Channel rows, EPG entries and channel states are removed for the same ids, so no
            // orphaned EPG or state rows are left behind.
            for (chunk in staleChunks) {
                dao.deleteChannels(sourceId, chunk)
                dao.deleteEpgEntries(sourceId, chunk)
                dao.deleteChannelStates(sourceId, chunk)
            }
            val merged = channels.map { channel ->
                val storedChannel = storedById[channel.id]
                // New channels pass null, and known ones carry their stored state into the merged
                // copy.
                channel.withStoredState(storedChannel?.toChannel(emptyList()))
            }
            insertInChunks(dao, sourceId, merged)
            for (channel in channels) {
                // A channel with no EPG keeps its stored entries; a non-empty EPG replaces them
                // all, stored by list order with times as epoch milliseconds.
                if (channel.epg.isEmpty()) continue
                dao.deleteEpgForChannel(sourceId, channel.id)
                val entries = channel.epg.mapIndexed { index, entry ->
                    EpgEntryEntity(
                        sourceId,
                        channel.id,
                        index,
                        entry.title,
                        entry.start.toInstant().toEpochMilli(),
                        entry.stop.toInstant().toEpochMilli()
                    )
                }
                if (entries.isNotEmpty()) {
                    dao.insertEpgEntries(entries)
                }
            }
        }
    }

    /**
     * Clearing always runs, so an empty list leaves the table empty; the insert is skipped when
     * there is nothing to add.
     */
    suspend fun replaceFavoriteChannels(dao: PlaybackStateDao, rows: List<FavoriteChannelEntity>) {
        dao.clearFavoriteChannels()
        if (rows.isNotEmpty()) dao.insertFavoriteChannels(rows)
    }

    suspend fun replaceRecentChannels(dao: PlaybackStateDao, rows: List<RecentChannelEntity>) {
        dao.clearRecentChannels()
        if (rows.isNotEmpty()) dao.insertRecentChannels(rows)
    }

    suspend fun replaceHiddenChannels(dao: PlaybackStateDao, rows: List<HiddenChannelEntity>) {
        dao.clearHiddenChannels()
        if (rows.isNotEmpty()) dao.insertHiddenChannels(rows)
    }

    suspend fun replaceHiddenGroups(dao: PlaybackStateDao, rows: List<HiddenGroupEntity>) {
        dao.clearHiddenGroups()
        if (rows.isNotEmpty()) dao.insertHiddenGroups(rows)
    }

    suspend fun replaceChannelOrder(dao: PlaybackStateDao, rows: List<ChannelOrderEntity>) {
        dao.clearChannelOrder()
        if (rows.isNotEmpty()) dao.insertChannelOrder(rows)
    }

    suspend fun replaceGroupOrder(dao: PlaybackStateDao, rows: List<GroupOrderEntity>) {
        dao.clearGroupOrder()
        if (rows.isNotEmpty()) dao.insertGroupOrder(rows)
    }

    suspend fun replaceChannelAliases(dao: PlaybackStateDao, rows: List<ChannelAliasEntity>) {
        dao.clearChannelAliases()
        if (rows.isNotEmpty()) dao.insertChannelAliases(rows)
    }

    suspend fun replaceWatchPositions(dao: PlaybackStateDao, rows: List<WatchPositionEntity>) {
        dao.clearWatchPositions()
        if (rows.isNotEmpty()) dao.insertWatchPositions(rows)
    }

    suspend fun insertInChunks(
        dao: PlaybackStateDao,
        sourceId: String,
        channels: List<Channel>
    ) {
        // For example, 1200 channels become batches of 500, 500 and 200 with positions 0–499,
        // 500–999 and 1000–1199.
        channels.chunked(STATE_BATCH_SIZE)
            .forEachIndexed { chunkIndex, batch ->
                dao.insertChannels(
                    batch.mapIndexed { index, channel ->
                        channel.toEntity(sourceId, chunkIndex * STATE_BATCH_SIZE + index)
                    }
                )
            }
    }

    /**
     * The read is moved onto the IO dispatcher, away from the caller's thread.
     */
    suspend fun loadPlaybackState(sourceId: String, channelId: String) = withContext(Dispatchers.IO) {
        dao.getPlaybackState(sourceId, channelId)
    }

    /**
     * Hands loadSnapshotFromDatabase to snapshotCache as the loader rather than querying directly.
     */
    suspend fun loadSnapshot() = snapshotCache.getOrLoad(::loadSnapshotFromDatabase)

    private suspend fun loadSnapshotFromDatabase() = dao.loadSnapshot()

    suspend fun savePlaybackState(
        sourceId: String,
        channelId: String,
        streamUrl: String,
        position: Int,
        session: PlaybackSession,
        channels: List<Channel>,
        options: PlaybackOptions
    ) {
        // The DAO write runs on the IO dispatcher and suspends the caller until it finishes.
        withContext(Dispatchers.IO) {
            dao.savePlaybackState(sourceId, channels, channelId, streamUrl, position, session, options)
        }
    }

    suspend fun upsertStagingInChunks(dao: PlaybackStateDao, rows: List<StagingChannelEntity>) {
        // Each batch of up to 500 rows is a separate upsert call.
        for (batch in rows.chunked(STATE_BATCH_SIZE)) {
            dao.upsertStagingChannels(batch)
        }
    }

    companion object {
        /**
         * The same batch size bounds staging upserts and channel inserts, and it also sets the
         * staging row positions.
         */
        private const val STATE_BATCH_SIZE = 500
    }
}
