/*
 * Maps the names the save-playback code uses onto the playback repository's types and members
 * through type aliases and extension properties. storePlayback forwards its arguments unchanged to
 * savePlaybackState, and the two list properties read and write the repository's channel maps,
 * casting the untyped lists back to Channel lists.
 */
package unnamed

// The names SavePlaybackSuspend.kt gives the playback repository's pieces, which are
// written under other names: the played channel, its line (variant), the session being played and
// the save options.
typealias MediaRef = ChannelModel
typealias RouteRef = PlaylistVariant
typealias PlaybackProcedure = PlaybackSession
typealias PlaybackIntent = PlaybackOptions

/** A line is known by its stream URL. */
val PlaylistVariant.id: String get() = url

/** The playback database keeps no column for the options, so they stand for their own intent. */
val PlaybackOptions.intent: PlaybackIntent get() = this

/** Saves the last played channel of a source; items are the source's channels. */
@Suppress("UNCHECKED_CAST")
suspend fun PlaybackStateRepository.storePlayback(
    sourceId: String, channelId: String, streamUrl: String, position: Int,
    session: PlaybackSession, items: List<*>, options: PlaybackOptions,
) = savePlaybackState(sourceId, channelId, streamUrl, position, session, items as List<Channel>, options)

/**
 * The channel lists by source as the repository last handled them (null until a sync ran) and as
 * they are stored, by the names SavePlaybackSuspend gives them.
 */
@Suppress("UNCHECKED_CAST")
var PlaybackStateRepository.cachedListsByKey: Map<String, List<*>>?
    get() = lastChannelSources
    set(value) {
        // The cast is unchecked because of erasure: wrong element types pass here and fail only
        // where an element is read as a Channel.
        lastChannelSources = value as Map<String, List<Channel>>?
    }

@Suppress("UNCHECKED_CAST")
var PlaybackStateRepository.listsByKey: Map<String, List<*>>
    get() = persistedChannelSources
    set(value) {
        // Unlike the cached map, this one cannot be set to null.
        persistedChannelSources = value as Map<String, List<Channel>>
    }
