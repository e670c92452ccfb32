/*
 * Loads a source's guide and writes it onto the source's channels, and runs the guide stage of an
 * import around that load. fetchAll resolves the guide. It downloads the guide once for XMLTV or
 * once per channel for the other types, replaces the source's channels, syncs the playback store
 * and restarts the stored-guide reads. importGuide wraps fetchAll in runtime-state changes, made
 * through updateRuntimeState under the repository's monitor. guideWindow matches a channel to a
 * guide channel. withProgrammes builds a new channel value carrying the window's titles and
 * programmes.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// The call ChannelCheckJob.kt makes on the repository for the source sheet's
// RefreshSourceEpg. The download blocks on the network, so it runs on the IO
// dispatcher.

/**
 * Loads the guide of the source (its own EPG URL, the one embedded in its playlist, or the first
 * enabled default guide; see EpgInfo.resolve) and gives each of its channels the programmes of its
 * guide channel and the titles airing now and next. XMLTV guides are loaded whole; DIYP and EPGINFO
 * guides are asked for each channel's day.
 */
suspend fun ChannelRepository.fetchAll(sourceId: String): OperationResult = withContext(Dispatchers.IO) {
    val source = findSource(sourceId)
    @Suppress("UNCHECKED_CAST")
    val channels = getChannelsBySource()[sourceId] as List<PlaylistChannel>?
    val defaultConfig = Lists.toEpgConfig(getState().defaultEpgConfigs)
    val epg = source?.let { EpgInfo.resolve(it, defaultConfig) }
    // A missing source, a missing channel list and an unresolved guide all give the same failed
    // result, and nothing is downloaded.
    if (source == null || channels == null || epg == null) {
        return@withContext OperationResult(false, false, ChannelRepository.SOURCE_MISSING_MESSAGE, source, emptyList())
    }
    // The headers and user agent come from the source's stored playback request for this guide.
    // The guide URL fills both URL arguments of the request.
    val stored = PlaylistUtils.toPlaybackRequest(source, epg)
    val request = PlaylistLoadRequest(epg.url, epg.url, epg.type, stored.headers, stored.userAgent, "", source.playerBackendType)
    val loader = EpgLoader2()
    try {
        // The time is taken once, so every per-channel request below uses the same date and
        // instant.
        val now = ZonedDateTime.now()
        // Only an XMLTV guide is fetched up front. For the other types the guide stays null, and
        // each channel is fetched inside the loop.
        val guide = if (epg.type == EpgType.XMLTV) loader.fetchOrJoin(request) as EpgGuide? else null
        // Channels keep their order. A channel whose window comes back null is kept unchanged,
        // with its old programmes and titles.
        val updated = channels.map { channel ->
            val window = if (guide != null) {
                guideWindow(guide, channel)
            } else if (epg.type != EpgType.XMLTV) {
                // The per-channel lookup uses the tvg name and falls back to the display name when
                // there is none.
                loader.fetchEpg(request, channel.tvgName ?: channel.name, now.toLocalDate(), now) as ProgrammeWindow?
            } else {
                null
            }
            if (window == null) channel else withProgrammes(channel, window)
        }
        // The false argument leaves the selection alone. The whole list is replaced, including
        // channels left unchanged.
        replaceChannels(sourceId, ArrayList(updated), false)
        // The loaded guide is stored, and the selected and the playing channel read it again.
        (stateStore as? PlaybackStateRepository)?.syncChannels(getChannelsBySource())
        // Clearing the entries first lets the selected and the playing channel start a new read
        // job even if they were read before.
        refreshedEntries.clear()
        readStoredGuides()
        OperationResult(true, false, source.name, source, updated)
    } catch (e: java.util.concurrent.CancellationException) {
        throw e
    } catch (e: Exception) {
        // A null or blank message falls back to the exception's simple class name. Example:
        // IOException("") gives the message IOException.
        OperationResult(false, false, e.message?.takeIf { it.isNotBlank() } ?: e.javaClass.simpleName, source, emptyList())
    }
}

/**
 * The guide stage of a source's import (SourceImport.importSource), blocking as the import does. A
 * source with no guide ends COMPLETE and NOT_CONFIGURED (MultiFunction mode 6); else it is
 * PARSING_EPG (mode 5) while fetchAll loads the guide, then COMPLETE and READY (mode 7), or FAILED
 * with the error, which leaves the imported channels as they are.
 */
fun ChannelRepository.importGuide(sourceId: String) {
    val source = findSource(sourceId) ?: return
    // The guide is resolved against the same default-config conversion that fetchAll uses, so
    // configured here means fetchAll will find a guide.
    val configured = EpgInfo.resolve(source, Lists.toEpgConfig(getState().defaultEpgConfigs)) != null
    // The state is written before the early return, so a source without a guide still records mode
    // 6.
    updateRuntimeState(sourceId) { MultiFunction(if (configured) 5 else 6).invoke(it) as PersistedSourceRuntimeState }
    if (!configured) return
    // runBlocking holds the calling thread until fetchAll, which itself switches to the IO
    // dispatcher, has finished.
    val result = runBlocking { fetchAll(sourceId) }
    updateRuntimeState(sourceId) {
        when {
            result.succeeded -> MultiFunction(7).invoke(it) as PersistedSourceRuntimeState
            // A failure is recorded only while the stage is still PARSING_EPG. If something else
            // has moved the stage on meanwhile, that state is kept.
            it.importStage != ParseState.PARSING_EPG -> it
            else -> it.copy(importStage = ParseState.COMPLETE, epgImportState = EpgImportState.FAILED, epgImportMessage = result.message)
        }
    }
}

private fun ChannelRepository.updateRuntimeState(sourceId: String, update: (PersistedSourceRuntimeState) -> PersistedSourceRuntimeState) {
    // The read and the write happen under the repository's own monitor, the same one the state
    // updates in EpgRefreshWorkCalls take.
    synchronized(this) {
        val current = getState().sourceRuntimeStateById[sourceId] as PersistedSourceRuntimeState?
        setSourceRuntimeState(sourceId, update(current ?: PersistedSourceRuntimeState()))
    }
}

/** The guide channel whose id or display name is the channel's tvg name, name or source id. */
private fun guideWindow(guide: EpgGuide, channel: PlaylistChannel): ProgrammeWindow? {
    // The keys come in priority order, trimmed, lowercased and with blanks dropped. Example: a tvg
    // name of " News One " becomes "news one".
    val keys = listOfNotNull(channel.tvgName, channel.name, channel.sourceId).map { it.trim().lowercase() }.filter { it.isNotEmpty() }
    // Keys form the outer loop, so a tvg-name match anywhere in the guide beats a name match on an
    // earlier guide channel. Within one key, the first matching guide channel wins.
    for (key in keys) {
        for (item in guide.channels) {
            val programs = item as ChannelPrograms
            if (programs.channelId.trim().lowercase() == key ||
                programs.names.any { (it as String).trim().lowercase() == key }
            ) {
                return programs.window
            }
        }
    }
    return null
}

/**
 * The titles fall back to the channel's own when the window has no current or next programme. The
 * programmes are always replaced by the window's. Arguments are positional, so their order must
 * follow the PlaylistChannel constructor.
 */
internal fun withProgrammes(channel: PlaylistChannel, window: ProgrammeWindow): PlaylistChannel = PlaylistChannel(
    channel.id, channel.sourceId, channel.name, channel.streamUrl, channel.groupTitle, channel.logoUrl,
    channel.previewImageUrl, window.current?.title ?: channel.currentProgramTitle,
    window.next?.title ?: channel.nextProgramTitle, window.programmes, channel.playlistSourceId,
    channel.playlistSourceName, channel.playlistSourceUrl, channel.detectedPlaybackSourceType,
    channel.selectedVariantIndex, channel.streamVariants, channel.mediaInfo, channel.isLikelyUhd, channel.tvgName,
)
