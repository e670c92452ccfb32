package unnamed

import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/** The repository's channel model is the stored channel, ChannelModel. */
typealias Channel = ChannelModel

/** The channel's programme guide: the GuideProgramme entries of its guide window, as PlaylistChannel keeps them. */
@Suppress("UNCHECKED_CAST")
val ChannelModel.epg: List<GuideProgramme>
    get() = (programmes as List<GuideProgramme>?) ?: emptyList()

/**
 * Writes the repository's channels (PlaylistChannel lists by source id) through
 * syncChannelSources, each in its stored form (ChannelMappers.toStored); blocks until written.
 */
fun PlaybackStateRepository.syncChannels(channelsBySource: Map<*, *>) = runBlocking {
    // Each key must be a String and each value a list of PlaylistChannel, or the casts throw
    // ClassCastException. For example, an entry of source a with channels c1 and c2 becomes source
    // a with the stored forms of c1 and c2.
    syncChannelSources(channelsBySource.entries.associate { (sourceId, channels) ->
        sourceId as String to (channels as List<*>).map { ChannelMappers.toStored(it as PlaylistChannel) }
    })
}

fun ChannelModel.toStagingPayload(): String = PlaylistUtils.serializeChannel(this)

/** Fresh values win; the stored copy only fills what the fresh channel leaves null. */
fun ChannelModel.withStoredState(stored: ChannelModel?): ChannelModel = PlaylistUtils.mergeChannel(this, stored)

/**
 * Flattens a channel into a row. The detected source type is stored by its enum name, and null
 * stays null. Variants and media info become serialized text, with a missing variant list stored
 * as an empty one. position records the channel's order within its owner.
 */
fun ChannelModel.toEntity(ownerSourceId: String, position: Int): PlaylistChannelEntity = PlaylistChannelEntity(
    ownerSourceId,
    id,
    sourceId,
    tvgName,
    name,
    streamUrl,
    groupTitle,
    logoUrl,
    previewImageUrl,
    currentProgramTitle,
    nextProgramTitle,
    playlistSourceId,
    playlistSourceName,
    playlistSourceUrl,
    detectedPlaybackSourceType?.name,
    selectedVariantIndex,
    PlaylistUtils.serializeStreamSources(streamVariants ?: emptyList<Any>()),
    PlaylistUtils.serializeMediaInfo(mediaInfo),
    position
)

/**
 * Alias of id, so code written against channelId reads the same value.
 */
val PlaylistChannelEntity.channelId: String
    get() = id

/**
 * Rebuilds a channel from its row plus the programmes passed in; nothing on this line filters
 * those programmes by channel.
 */
fun PlaylistChannelEntity.toChannel(programmes: List<ProgrammeRecord>): ChannelModel = PlaylistUtils.toChannelModel(this, programmes)

/**
 * Ids stored but no longer in the new list, in chunks of 500 so each delete stays under SQLite's
 * limit of bound parameters.
 */
fun staleIdChunks(storedIds: List<String>, newIds: List<String>): List<List<String>> {
    // A hash set makes each membership test constant time, so the filter is linear in the stored
    // list.
    val keep = newIds.toHashSet()
    // Keeps the stored order. For example, stored a, b, c against new b gives one chunk of a and
    // c. Ids 1,200 stale ids give chunks of 500, 500 and 200. With no stale ids the result is an
    // empty list.
    return storedIds.filter { it !in keep }.chunked(500)
}

/**
 * Converts a stored runtime-state row to the model. The reverse is toEntity below, which takes the
 * source id as the row's key.
 */
fun ChannelDto.toRuntimeState(): PersistedSourceRuntimeState = PlaylistUtils.toRuntimeState(this)

fun PersistedSourceRuntimeState.toEntity(sourceId: String): ChannelDto = PlaylistUtils.toRecord(this, sourceId)

/** The channel's stored guide in programme order, its times in the device zone (as EpgRefreshWork reads it). */
fun PlaybackStateDao.getPlaybackState(ownerSourceId: String, channelId: String): List<GuideProgramme> {
    // One mapper is built and reused for every row; each result is cast to GuideProgramme.
    val toEntry = ValueMapper(21)
    // Loads every programme of the owner and then filters in memory, so the cost grows with the
    // whole source's guide, not with the one channel.
    return loadProgrammes(ownerSourceId).filter { it.channelId == channelId }.map { toEntry.invoke(it) as GuideProgramme }
}

/** Every source's runtime state row; the one-argument form reads a single source. */
fun PlaybackStateDao.loadSnapshot(): List<ChannelDto> = loadSourceRuntimeStates()

/**
 * The playback_state row keeps only the last played channel (source, stream url, channel id and
 * name); position, session and options have no column. The name comes from the channel of that
 * id in channels, or stays null when it is not there.
 */
fun PlaybackStateDao.savePlaybackState(
    sourceId: String,
    channels: List<ChannelModel>,
    channelId: String,
    streamUrl: String,
    position: Int,
    session: PlaybackSession,
    options: PlaybackOptions
) {
    // firstOrNull takes the first match, so when ids repeat the earliest entry's name wins.
    val name = channels.firstOrNull { it.id == channelId }?.name
    // saveLastPlayed takes the stream URL before the channel id, the reverse of this function's
    // parameters.
    saveLastPlayed(sourceId, streamUrl, channelId, name)
}

// Recent channels, hidden groups, channel and group order and aliases have no table in the
// database (version 39, see PlaybackDatabaseOpenDelegate); they cannot be stored.
private fun noTable(table: String): Nothing =
    throw UnsupportedOperationException("The playback database has no $table table")

/**
 * Each of these ten functions throws UnsupportedOperationException on every call, before looking
 * at its arguments. The message names the table, for example The playback database has no recent
 * channels table.
 */
fun PlaybackStateDao.clearRecentChannels(): Unit = noTable("recent channels")
fun PlaybackStateDao.insertRecentChannels(rows: List<RecentChannelEntity>): Unit = noTable("recent channels")
fun PlaybackStateDao.clearHiddenGroups(): Unit = noTable("hidden groups")
fun PlaybackStateDao.insertHiddenGroups(rows: List<HiddenGroupEntity>): Unit = noTable("hidden groups")
fun PlaybackStateDao.clearChannelOrder(): Unit = noTable("channel order")
fun PlaybackStateDao.insertChannelOrder(rows: List<ChannelOrderEntity>): Unit = noTable("channel order")
fun PlaybackStateDao.clearGroupOrder(): Unit = noTable("group order")
fun PlaybackStateDao.insertGroupOrder(rows: List<GroupOrderEntity>): Unit = noTable("group order")
fun PlaybackStateDao.clearChannelAliases(): Unit = noTable("channel alias")
fun PlaybackStateDao.insertChannelAliases(rows: List<ChannelAliasEntity>): Unit = noTable("channel alias")

/**
 * Writes the settings row (id 0) of playback_state from state, the same columns that
 * ChannelRepository.toPlaybackStateEntity fills; preloading counts as enabled for every mode but
 * DISABLED.
 */
fun PlaybackStateRepository.write(state: PlaybackState) {
    // lastPlayed is read once, so all four last-played columns come from the same object; a null
    // lastPlayed stores null in all four.
    val played = state.lastPlayed
    // Arguments are positional and must follow the entity's column order. Enums are stored by
    // name, and the keymap settings are stored as JSON text. The row id is always 0.
    dao.savePlaybackState(
        PlaybackStateEntity(
            0, state.selectedSourceId, state.railAutoCollapseEnabled, state.compactMenuModeEnabled,
            state.hideGroupMenuEnabled, state.showChannelPreviewWindow, state.showChannelLogosInList,
            state.clockPosition.name, state.clockTimeFormat.name, state.channelInfoStyle.name,
            played?.sourceId, played?.streamUrl, played?.channelId, played?.name,
            state.defaultEpgEnabled, state.defaultEpgUrl, state.defaultEpgAutoRefreshIntervalMs,
            state.channelPreloadMode != ChannelNavMode.DISABLED, state.channelPreloadMode.name,
            state.preloadUhdChannels, state.playbackDecoderMode.name, state.hdrPlaybackEnabled,
            state.rtspTransportMode.name, state.playbackKeymapSettings.toJson()
        )
    )
}

/** A capability scan is tied to what it was started for through its revision key. */
val PersistedSourceRuntimeState.sourceKey: String?
    get() = capabilityScanRevision

/**
 * Every parameter defaults to the current value, so naming only the changed fields keeps the rest;
 * for example, copy(capabilityScanState = s) changes only the scan state. The constructor call is
 * positional, so a new field must go in the same place in both lists.
 */
fun PersistedSourceRuntimeState.copy(
    lastRefreshEpochMs: Long? = this.lastRefreshEpochMs,
    lastRefreshChannelCount: Int = this.lastRefreshChannelCount,
    lastRefreshError: String? = this.lastRefreshError,
    lastDetectionEpochMs: Long? = this.lastDetectionEpochMs,
    detectedChannelCount: Int = this.detectedChannelCount,
    reachableChannelCount: Int = this.reachableChannelCount,
    averageLatencyMs: Long? = this.averageLatencyMs,
    lastEpgRefreshEpochMs: Long? = this.lastEpgRefreshEpochMs,
    lastEpgRefreshError: String? = this.lastEpgRefreshError,
    lastEpgRefreshOrigin: String? = this.lastEpgRefreshOrigin,
    capabilityScanRevision: String? = this.capabilityScanRevision,
    capabilityScanState: ScanStatus = this.capabilityScanState,
    capabilityTotalChannelCount: Int = this.capabilityTotalChannelCount,
    capabilityScannedChannelCount: Int = this.capabilityScannedChannelCount,
    capabilitySuccessfulChannelCount: Int = this.capabilitySuccessfulChannelCount,
    capabilityFailedChannelCount: Int = this.capabilityFailedChannelCount,
    capabilityProgressEpochMs: Long? = this.capabilityProgressEpochMs,
    capabilityScanError: String? = this.capabilityScanError,
    importStage: ParseState = this.importStage,
    epgImportState: EpgImportState = this.epgImportState,
    epgImportMessage: String? = this.epgImportMessage,
    previewTotalChannelCount: Int = this.previewTotalChannelCount,
    previewProcessedChannelCount: Int = this.previewProcessedChannelCount,
    previewSuccessfulChannelCount: Int = this.previewSuccessfulChannelCount,
    previewFailedChannelCount: Int = this.previewFailedChannelCount,
    previewProgressEpochMs: Long? = this.previewProgressEpochMs,
): PersistedSourceRuntimeState = PersistedSourceRuntimeState(
    lastRefreshEpochMs, lastRefreshChannelCount, lastRefreshError, lastDetectionEpochMs,
    detectedChannelCount, reachableChannelCount, averageLatencyMs, lastEpgRefreshEpochMs,
    lastEpgRefreshError, lastEpgRefreshOrigin, capabilityScanRevision, capabilityScanState,
    capabilityTotalChannelCount, capabilityScannedChannelCount, capabilitySuccessfulChannelCount,
    capabilityFailedChannelCount, capabilityProgressEpochMs, capabilityScanError, importStage,
    epgImportState, epgImportMessage, previewTotalChannelCount, previewProcessedChannelCount,
    previewSuccessfulChannelCount, previewFailedChannelCount, previewProgressEpochMs
)

/**
 * Marks a capability scan of sourceId failed (see ScanFailureMarker): the arguments are the source
 * id, the url the scan runs for, the time of the failure and its message.
 */
internal suspend fun PlaybackStateRepository.queryPlaybackState(
    sourceId: String,
    sourceUrl: String,
    failedAtEpochMs: Long,
    error: String
): PersistedSourceRuntimeState? = ScanFailureMarker(this, sourceId, sourceUrl, failedAtEpochMs, error)()

/** The stored mediaInfoJson of a channel, read as serializeMediaInfo wrote it; null or blank gives null. */
fun parseChannelOverride(json: String?): ChannelOverride? = PlaylistUtils.parseMediaInfo(json)

/**
 * The same value as updatedAtEpochMs under a shorter name.
 */
val ChannelOverride.updatedAt: Long
    get() = updatedAtEpochMs

/** Writes the trimmed value, or nothing when it is null or blank, as serializeMediaInfo does. */
fun JSONObject.putOptionalString(name: String, value: String?) = PlaylistUtils.putTrimmedString(this, name, value)

/** Writes the value only when it is positive, as serializeMediaInfo does. */
fun JSONObject.putOptionalInt(name: String, value: Int?) = PlaylistUtils.putPositiveInt(this, name, value)
