/*
 * Thin adapters whose only state is the shared loader: the two properties just forward fields, and
 * load passes each request straight to that loader.
 */
package unnamed

// The names FetchChannelMediaCoroutine.kt uses: the config it loads is a guide
// config (EpgConfig: its type and raw header text), the header text is parsed as DebugLog does
// for sources, and the loader fetches the guide through EpgLoader2.

typealias ChannelConfig = EpgConfig

val EpgConfig.streamType: EpgType
    get() = type

val EpgConfig.headers: String
    get() = customHeadersRaw

/** The custom header lines as a map, or the failure naming the first bad line. */
fun parseHeaders(raw: String): Result<Map<*, *>> =
    when (val parsed = DebugLog.parseHeaders(raw)) {
        is ResultFailure -> Result.failure(parsed.exception)
        else -> Result.success(parsed as Map<*, *>)
    }

/** One loader for every guide load, so loads of the same guide at once share one download. */
private val guideLoader by lazy { EpgLoader2() }

/**
 * The PlaylistLoader receiver is never read; every call goes to the same guideLoader, which is
 * built on first use.
 */
suspend fun PlaylistLoader.load(request: PlaylistLoadRequest): Any? = guideLoader.fetchOrJoin(request)
