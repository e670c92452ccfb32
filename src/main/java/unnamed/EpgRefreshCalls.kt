package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// The calls RefreshCatalogJob.kt makes on the repository to refresh one channel's
// guide: a stored guide is used while it still has programmes to come, a fetched one is
// stored on the channel as its programmes and its current and next titles.

/** The wall clock the guide is fetched and windowed at. */
val ChannelRepository.clock: () -> ZonedDateTime
    get() = { ZonedDateTime.now() }

/** The channel asked to play (a reminder always has one), under the name the guide jobs read it by. */
val Reminder.channel: PlaylistChannel
    get() = requestedChannel

/**
 * The channel's stored guide as seen at [at], or null when none is stored or every stored
 * programme has ended by then. The stored copy of the channel in its source is read first.
 */
@Suppress("UNCHECKED_CAST")
fun ChannelRepository.loadEpg(sourceId: String, channel: PlaylistChannel, at: ZonedDateTime): ProgrammeWindow? {
    val stored = channelsBySource()[sourceId]?.firstOrNull { it.id == channel.id } ?: channel
    val programmes = (stored.programmes ?: emptyList<Any?>()) as List<GuideProgramme>
    if (programmes.none { it.stopAt.isAfter(at) }) {
        return null
    }
    return CharAndProgrammeHelpers.findProgrammeWindow(programmes, at)
}

/**
 * A guide job's result counts while its scope is active, the repository is not disposed, and a
 * source still resolves its guide to the settings the job was started with (an edited EPG makes
 * the job stale).
 */
@Suppress("UNUSED_PARAMETER")
fun ChannelRepository.isActive(scope: CoroutineScope, session: IptvSource, settings: EpgInfo): Boolean {
    if (!scope.isActive || isDisposed()) {
        return false
    }
    val defaultConfig = Lists.toEpgConfig(getState().defaultEpgConfigs)
    return getSources().any { EpgInfo.resolve(it as PlaylistSource, defaultConfig) == settings }
}

/** Gives the channel of the source the guide's programmes and its current and next titles. */
fun ChannelRepository.storeEpg(sourceId: String, channelId: String, guide: Any?) {
    val window = guide as ProgrammeWindow
    val channels = channelsBySource()[sourceId] ?: return
    replaceChannels(
        sourceId,
        ArrayList(channels.map { if (it.id == channelId) withProgrammes(it, window) else it }),
        false,
    )
}

/** A forced guide refresh of a channel stamps its source's last guide refresh and clears its error. */
fun ChannelRepository.markChannelRefreshed(channel: PlaylistChannel) {
    val sourceId = channel.playlistSourceId ?: return
    val current = getState().sourceRuntimeStateById[sourceId] as PersistedSourceRuntimeState?
    val base = current ?: PersistedSourceRuntimeState()
    setSourceRuntimeState(
        sourceId,
        base.copy(lastEpgRefreshEpochMs = clock.invoke().toInstant().toEpochMilli(), lastEpgRefreshError = null),
    )
}
