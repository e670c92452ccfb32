/*
 * Adapts the repository, its UI state, channels, the playback DAO and the image loader to the
 * names that EpgRefreshWork and the guide jobs use. Most members are one-line aliases, properties
 * and forwarding calls. readStoredGuides launches one refresh job for each of the selected and the
 * playing channel. The updates of the selected channel, the last channel and the import status are
 * synchronized on the repository object itself, which is also what lock and jobTracker return. The
 * copy helpers rebuild LiveTvUiState through the repository's field map, and PlaylistChannel
 * through its full constructor.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The names EpgRefreshWork.kt gives the repository, its state, the playback database
// and the image loader, joined to the members that play those roles.

/** A channel's guide refresh job; it completes once. */
typealias EpgTask = CompletableJob

/** A channel whose stored guide a refresh job loaded, by its playlist source, id and stream URL. */
typealias EpgChannelEntry = SourceKey

/** A source's import stage. */
typealias SourceStatus = ParseState

typealias StreamProtocol = Protocol

/** What a capability scan resumes from: the RTSP transport, the scan record and the staged channels. */
typealias ResultHolder = CapabilityScanSourceState

// ---- the repository ----

/** The playback database the repository was given as its state store. */
val ChannelRepository.playbackRepository: PlaybackStateRepository
    get() = stateStore as PlaybackStateRepository

/**
 * This reads the current state on every access, so the value is not cached.
 */
val ChannelRepository.isLoading: Boolean
    get() = getState().isLoading

/** The repository tracks its guide jobs itself: its monitor is the lock its state changes take. */
val ChannelRepository.jobTracker: ChannelRepository
    get() = this

/**
 * Because lock is the repository itself, a caller's synchronized(lock) and the synchronized(this)
 * blocks here shut each other out.
 */
val ChannelRepository.lock: Any
    get() = this

/** Completes the job; true only for the call that completed it (a cancelled job stays cancelled). */
fun ChannelRepository.complete(task: EpgTask): Boolean = task.complete()

fun ChannelRepository.state(): LiveTvUiState = getState()

/** The channel last played. */
fun ChannelRepository.playingChannel(): PlaylistChannel? = getLastChannel()

/**
 * The list is copied into a fresh ArrayList before it is handed on, so later changes to the
 * caller's list do not reach the stored one.
 */
fun ChannelRepository.replaceChannels(sourceId: String, channels: List<PlaylistChannel>, select: Boolean) =
    replaceChannels(sourceId, ArrayList(channels), select)

/**
 * Starts a guide refresh job (EpgRefreshWork kind 0) for the selected and the playing channel whose
 * stored guide no job has read yet (refreshedEntries).
 */
fun ChannelRepository.readStoredGuides() {
    // A missing selection or playing channel is dropped. distinctBy on the key means a channel
    // that is both selected and playing starts only one job.
    for (channel in listOfNotNull(state().selectedChannel, playingChannel()).distinctBy { ChannelMappers.toKey(it) }) {
        val entry = ChannelMappers.toKey(channel)
        val sourceId = channel.playlistSourceId
        // Channels without a playlist source are skipped, and so are entries already in
        // refreshedEntries.
        if (sourceId != null && entry !in refreshedEntries) {
            // Nothing is launched when the repository has no coroutine scope. Each job gets a new
            // Job as its task.
            coroutineScope?.launch(Dispatchers.IO) { EpgRefreshWork(this@readStoredGuides, sourceId, channel.id, entry).invoke(Job()) }
        }
    }
}

/** The selected channel takes the guide of channel. */
fun ChannelRepository.onSelectedChannelUpdated(channel: PlaylistChannel) {
    synchronized(this) {
        val state = getState()
        // With nothing selected, the state is left as it is.
        val selected = state.selectedChannel ?: return
        val fields = ChannelRepository.fieldsOf(state)
        // The selected slot is rewritten through the field map, and the state is rebuilt whole
        // under the same monitor as the other state writes.
        fields[ChannelRepository.F_SELECTED_CHANNEL] = ChannelRepository.mergeChannel(selected, channel)
        setUiState(ChannelRepository.fromFields(fields))
    }
}

/** The channel last played takes the programmes. */
fun ChannelRepository.onPlayingProgramsUpdated(programs: List<GuideProgramme>) {
    synchronized(this) {
        val playing = getLastChannel() ?: return
        // Only the programmes change; the copy keeps the current and next titles as they were.
        setLastChannel(playing.copy(programs = programs))
    }
}

/**
 * Stores channels already read for the source (see SourceImport.store), off the main thread; the
 * groups follow from the channels; with select the source becomes the selected one.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun ChannelRepository.importSource(
    source: PlaylistSource,
    channels: List<*>,
    groups: List<*>,
    select: Boolean,
    callback: CallbackHolder,
): OperationResult = withContext(Dispatchers.IO) {
    // The groups and the callback are not used; the select flag is passed on to the store.
    val stored = SourceImport(this@importSource).store(source, channels, select)
    // This path only builds a succeeded result. The source is read again from the repository as it
    // was stored.
    OperationResult(true, false, source.name, findSource(source.id), stored)
}

/** A finished import is not cancelled: a cancelled one ends by throwing. */
val OperationResult.cancelled: Boolean
    get() = false

/** The repository's import status, which belongs to the source it names. */
val ChannelRepository.sourceStates: ImportStatus
    get() = importStatus

/**
 * The map has at most one entry. A status with no source id gives an empty map.
 */
val ImportStatus.statuses: Map<String, ImportStatus>
    get() = if (sourceId == null) emptyMap() else mapOf(sourceId to this)

val ImportStatus.status: ParseState
    get() = importStage

/** Replaces the import status when it belongs to the source. */
fun ChannelRepository.updateSourceState(sourceId: String, update: (ImportStatus) -> ImportStatus) {
    synchronized(this) {
        val current = importStatus
        // The lambda runs only when the current status names this source. Example: while source
        // B's status is held, an update for source A is dropped.
        if (current.sourceId == sourceId) {
            importStatus = update(current)
        }
    }
}

/** The import ended: done with the channels it stored, or failed with its message. */
fun ImportStatus.withResult(result: OperationResult): ImportStatus = ImportStatus(
    if (result.succeeded) StatusKind.DONE else StatusKind.FAILED,
    if (result.succeeded) null else result.message,
    sourceId,
    result.channels.size,
    scannedChannelCount,
    successfulChannelCount,
    failedChannelCount,
    if (result.succeeded) ParseState.COMPLETE else ParseState.FAILED,
    epgImportState,
    epgImportMessage,
    previewTotalChannelCount,
    previewProcessedChannelCount,
    previewSuccessfulChannelCount,
    previewFailedChannelCount,
    previewProgressEpochMs,
)

// ---- the screen state ----

/** The channel waiting to play and the one to fall back to. */
val LiveTvUiState.selection: Reminder?
    get() = pendingPlaybackSelection

/** The source whose import (with its guide) runs now. */
val LiveTvUiState.parsingSourceId: String?
    get() = activeImportSourceId

/**
 * The state with the playback selection, the guide refresh flag and the sources' runtime states
 * (which hold their latencies) replaced.
 */
fun LiveTvUiState.copy(
    selection: Reminder? = pendingPlaybackSelection,
    epgParsing: Boolean = isProgrammeGuideRefreshing,
    sourceLatencies: Map<*, *> = sourceRuntimeStateById,
): LiveTvUiState {
    // An omitted argument writes back its current value. Every other field comes unchanged from
    // the field map.
    val fields = ChannelRepository.fieldsOf(this)
    fields[ChannelRepository.F_PENDING_PLAYBACK_SELECTION] = selection
    fields[ChannelRepository.F_IS_PROGRAMME_GUIDE_REFRESHING] = epgParsing
    fields[ChannelRepository.F_SOURCE_RUNTIME_STATE_BY_ID] = sourceLatencies
    return ChannelRepository.fromFields(fields)
}

/**
 * This is only a second name for the fallback channel.
 */
val Reminder.alternate: PlaylistChannel?
    get() = fallbackChannel

/**
 * Passing null for either argument clears it in the new Reminder; omitting an argument keeps the
 * current value.
 */
fun Reminder.copy(channel: PlaylistChannel? = requestedChannel, alternate: PlaylistChannel? = fallbackChannel): Reminder =
    Reminder(channel, alternate)

// ---- channels ----

val PlaylistChannel.currentTitle: String?
    get() = currentProgramTitle

val PlaylistChannel.nextTitle: String?
    get() = nextProgramTitle

/** The channel with another guide: its current and next titles and its programmes. */
fun PlaylistChannel.copy(
    currentTitle: String? = currentProgramTitle,
    nextTitle: String? = nextProgramTitle,
    programs: List<*> = programmes,
): PlaylistChannel = PlaylistChannel(
    id, sourceId, name, streamUrl, groupTitle, logoUrl, previewImageUrl, currentTitle, nextTitle, programs,
    playlistSourceId, playlistSourceName, playlistSourceUrl, detectedPlaybackSourceType, selectedVariantIndex,
    streamVariants, mediaInfo, isLikelyUhd, tvgName,
)

// ---- the playback database ----

/** A source's capability scan record. */
fun PlaybackStateDao.findSource(sourceId: String): ChannelDto? = loadSnapshot(sourceId)

/**
 * This forwards to loadSettings with no change.
 */
fun PlaybackStateDao.findSettings(): PlaybackStateEntity? = loadSettings()

/** The channels staged by the source's capability scan. */
fun PlaybackStateDao.findChannels(sourceId: String): List<StagingChannelRow> = loadChannelRecords(sourceId)

/** The RTSP transport's name. */
val PlaybackStateEntity.protocol: String?
    get() = rtspTransportMode

/**
 * Parsing is left to PlaylistUtils.parseChannelsJson, and the list comes back untyped.
 */
fun List<StagingChannelRow>.toChannelModels(): ArrayList<*> = PlaylistUtils.parseChannelsJson(this)

// ---- the image loader ----

/** The loader's stages: only its engine, which runs the request through the loader. */
val Category.content: List<FrameContext>
    get() = listOf(object : FrameContext {
        // The single stage passes the chain's request straight to enqueue and returns its result,
        // so no further stage is reached.
        override suspend fun intercept(chain: ProgramLoader): Any? = enqueue(chain.request)
    })
