/*
 * Connects the playlist resolver's names to the app's existing guide types through type aliases,
 * an elapsed-realtime clock, a guide fetch and renamed refresh-result accessors. The fetch builds
 * a PlaylistLoadRequest from the source's guide info and passes it to EpgLoader2, turning whatever
 * comes back into a map.
 */
package unnamed

// The names PlaylistResolver.kt uses for what the app already has: the guide load
// event and its phase are EpgLoadEvent (which MultiFunction(10), the default reporter, sends to
// the stats log), a guide channel is ChannelPrograms, the default clock (MediaComponentFactory(26))
// reads the elapsed realtime and the default fetcher (MediaComponentFactory(27)) loads the whole
// guide with EpgLoader2.

typealias GuideFetchEvent = EpgLoadEvent

typealias GuideFetchPhase = EpgLoadEvent.Phase

/** A channel of a programme guide: its id, its display names and its programme window. */
typealias epg_channel = ChannelPrograms

/** Milliseconds of elapsed realtime, so differences are durations. */
operator fun MediaComponentFactory.invoke(): Long = android.os.SystemClock.elapsedRealtime()

/**
 * Loads the source's guide and returns its channels by guide channel id. A guide without a URL
 * gives an empty map.
 */
suspend fun MediaComponentFactory.fetch(source: PlaylistSource, epg: EpgInfo): Map<*, *> =
    loadGuideChannels(source.playerBackendType, epg)

internal suspend fun loadGuideChannels(backend: PlayerBackend?, epg: EpgInfo): Map<*, *> {
    val stored = DebugLog.toSerializable(epg.headers)
    Bits.requireMap(stored)
    // The guide URL fills both url and epgUrl, and the logo template is empty. A null user agent
    // stays null, so headers() sends the stored headers unchanged.
    val request = PlaylistLoadRequest(epg.url, epg.url, epg.type, stored as Map<*, *>, epg.userAgent?.trim(), "", backend)
    // An EpgGuide yields its programmes, a plain map is returned as is, and anything else, null
    // included, gives an empty map.
    return when (val guide = EpgLoader2().fetchOrJoin(request)) {
        is EpgGuide -> guide.programmes
        is Map<*, *> -> guide
        else -> emptyMap<Any, Any>()
    }
}

val ProgrammeGuideRefreshResult.primaryError: String?
    get() = errorMessage

val ProgrammeGuideRefreshResult.matchedChannelCount: Int
    get() = effectiveMatchCount

/**
 * The refresh result under the names PlaylistResolver gives its fields. It takes any collection,
 * which keeps it apart from the constructor; the channels are kept as a list.
 */
fun ProgrammeGuideRefreshResult(
    channels: Collection<*>,
    attempted: Boolean,
    primaryError: String?,
    matchedChannelCount: Int,
    invalidInput: EpgMode?,
): ProgrammeGuideRefreshResult =
    RefreshResultClass(channels.toList(), attempted, primaryError, matchedChannelCount, invalidInput)

/**
 * The private alias reaches the class constructor under another name, so the factory function
 * above calls the constructor rather than itself.
 */
private typealias RefreshResultClass = ProgrammeGuideRefreshResult
