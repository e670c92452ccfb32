/*
 * Packs four unrelated suspend jobs into one function object: each constructor fixes kind and
 * spreads its arguments over seven untyped slots, and invoke casts those slots back and dispatches
 * on kind. Kind 0 merges freshly loaded programmes into one channel and pushes the result to the
 * channel list, selection and playback; kind 1 re-imports a playlist source if it is still
 * current; kind 2 runs a ProgramLoader; any other kind builds a ResultHolder from stored rows.
 * Only kind 0 reads invoke's argument, which it takes as its EpgTask.
 */
package unnamed

import android.graphics.Bitmap

/**
 * Several suspend blocks in one class; [kind] selects which body runs.
 */
class EpgRefreshWork private constructor(
    private val kind: Int,
    private val state: Any?,
    private val context: Any?,
    private val value: Any?,
    private val input: Any?,
    private val params: Any?,
    private val extra: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 1 leaves value empty and keeps list, groups and callback in input, params and extra.
     */
    constructor(
        repo: ChannelRepository,
        source: PlaylistSource,
        list: List<*>,
        groups: List<*>,
        callback: CallbackHolder,
    ) : this(1, repo, source, null, list, groups, callback)

    /**
     * Kind 2 leaves params empty and keeps the optional bitmap in extra.
     */
    constructor(
        request: ImageRequest,
        category: Category,
        format: Format,
        filter: Filter,
        bitmap: Bitmap?,
    ) : this(2, request, category, format, filter, null, bitmap)

    /**
     * Kind 0 gets its EpgTask later, as the argument passed to invoke.
     */
    constructor(
        repo: ChannelRepository,
        sourceId: String,
        channelId: String,
        entry: EpgChannelEntry,
    ) : this(0, repo, sourceId, channelId, entry, null, null)

    constructor(
        repo: PlaybackStateRepository,
        sourceId: String,
    ) : this(3, repo, sourceId, null, null, null, null)

    /**
     * Any kind other than 0, 1 or 2 goes to resolveSource; a slot holding the wrong type fails
     * with ClassCastException at the cast.
     */
    override suspend fun invoke(arg: Any?): Any? = when (kind) {
        0 -> refreshChannel(state as ChannelRepository, context as String, value as String, input as EpgChannelEntry, arg as EpgTask)
        1 -> refreshSource(state as ChannelRepository, context as PlaylistSource, input as List<*>, params as List<*>, extra as CallbackHolder)
        2 -> probePreview(state as ImageRequest, context as Category, value as Format, input as Filter, extra as Bitmap?)
        else -> resolveSource(state as PlaybackStateRepository, context as String)
    }

    private suspend fun refreshChannel(
        repo: ChannelRepository,
        sourceId: String,
        channelId: String,
        entry: EpgChannelEntry,
        task: EpgTask,
    ): Any? {
        // The programmes are loaded before the checks below, so the load still runs when the
        // result is then dropped.
        val programs = repo.playbackRepository.loadPlaybackState(sourceId, channelId)
        if (repo.isLoading) return Unit
        val tracker = repo.jobTracker
        // Work continues only when complete(task), called under the tracker's lock, returns true.
        val finished = synchronized(tracker.lock) { tracker.complete(task) }
        if (!finished) return Unit
        repo.refreshedEntries.add(entry)
        val channels = repo.channelsBySource()[sourceId] ?: emptyList()
        val channel = channels.firstOrNull { it.id == channelId }
        // An empty programme list or a channel missing from its source leaves everything
        // unchanged.
        if (channel == null || programs.isEmpty()) return Unit

        // Program airing now; if none, the next index is the first program that has not started yet.
        val current = programs.indexOfFirst { repo.clock() >= it.start && repo.clock() < it.end }
        // Example with programmes 10:00–11:00, 11:00–12:00 and 12:00–13:00: at 11:30 current is 1
        // and next is 2; at 9:30 current is -1 and next is 0, so the current title keeps the
        // channel's old value; after 13:00 both are -1 and both titles fall back; at 12:30 next is
        // 3, past the end, so nextTitle falls back too.
        val next = if (current < 0) programs.indexOfFirst { it.start >= repo.clock() } else current + 1
        val currentTitle = programs.getOrNull(current)?.title ?: channel.currentTitle
        val nextTitle = programs.getOrNull(next)?.title ?: channel.nextTitle
        val updated = channel.copy(currentTitle = currentTitle, nextTitle = nextTitle, programs = programs)

        val selected = repo.state().selectedChannel
        // Counts as selected when the ids match and either no source is selected or the selected
        // source is this one.
        val isSelected = selected?.id == channelId &&
            (repo.state().selectedSourceId == null || repo.state().selectedSourceId == sourceId)
        val playing = repo.playingChannel()
        val isPlaying = playing != null && playing.sourceId == sourceId && playing.id == channelId

        // Only the matching channel is merged; the flag is true when that channel is selected or
        // playing.
        repo.replaceChannels(
            sourceId,
            channels.map { if (it.id == channelId) ChannelRepository.mergeChannel(it, updated) else it },
            isSelected || isPlaying,
        )

        // The selection is rewritten only when it points at this source and channel, and its
        // alternate is merged with the same update.
        val selection = repo.state().selection
            ?.takeIf { it.channel.sourceId == sourceId && it.channel.id == channelId }
        if (selection != null) {
            val uiState = repo.state()
            val merged = ChannelRepository.mergeChannel(selection.channel, updated)
            val alternate = selection.alternate?.let { ChannelRepository.mergeChannel(it, updated) }
            repo.setState(uiState.copy(selection = selection.copy(channel = merged, alternate = alternate)))
        }
        if (isSelected) {
            repo.onSelectedChannelUpdated(updated)
        }
        if (isPlaying) {
            repo.onPlayingProgramsUpdated(programs)
        }
        return Unit
    }

    private suspend fun refreshSource(
        repo: ChannelRepository,
        source: PlaylistSource,
        list: List<*>,
        groups: List<*>,
        callback: CallbackHolder,
    ): Any? {
        // The import runs only when the source is still in state and equal to the captured copy,
        // so a source that was edited or removed meanwhile is skipped.
        val current = repo.state().sources.firstOrNull { it.id == source.id }
        if (current == null || current != source) return Unit
        val result = repo.importSource(current, list, groups, false, callback = callback)
        if (!result.cancelled) {
            val status = repo.sourceStates.statuses[source.id]?.status
            // The result is stored only while the source is still parsing EPG, and the parsing
            // flag is cleared only if this source is the one being parsed.
            if (status == SourceStatus.PARSING_EPG) {
                repo.updateSourceState(source.id) { it.withResult(result) }
                if (repo.state().parsingSourceId == source.id) {
                    repo.setState(repo.state().copy(epgParsing = false))
                }
            }
        }
        return Unit
    }

    /**
     * Only whether a bitmap exists reaches the loader, as a boolean.
     */
    private suspend fun probePreview(
        request: ImageRequest,
        category: Category,
        format: Format,
        filter: Filter,
        bitmap: Bitmap?,
    ) = ProgramLoader(request, category.content, 0, request, format, filter, bitmap != null).load(request)

    /**
     * Returns null when no stored source has this id.
     */
    private suspend fun resolveSource(repo: PlaybackStateRepository, sourceId: String): ResultHolder? {
        val dao = repo.dao
        val entity = dao.findSource(sourceId) ?: return null
        val settings = dao.findSettings()
        // A blank, missing or unknown protocol name falls back to UDP; runCatching absorbs the
        // exception valueOf throws for an unknown name.
        val protocolName = settings?.protocol?.takeUnless { it.isBlank() }
        val protocol = protocolName
            ?.let { runCatching { StreamProtocol.valueOf(it) }.getOrNull() }
            ?: StreamProtocol.UDP
        val model = entity.toSourceState()
        val channels = dao.findChannels(sourceId)
        return ResultHolder(protocol, model, channels.toChannelModels())
    }
}
