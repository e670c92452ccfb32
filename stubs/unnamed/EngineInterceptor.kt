// Stand-in for Coil's EngineInterceptor, as the renamed build's engine lambdas (ChannelCacheLambda.kt)
// call it: fetches a request's data, decodes it, and holds the memory pressure callbacks and the
// memory cache service that the decoded result is cached through.
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/** Coil's Fetcher.Factory, which the app has as FetcherFactory. */
typealias FetchStage = FetcherFactory

class EngineInterceptor(
    @JvmField val memoryCallbacks: SystemCallbacks,
    @JvmField val cacheService: MemoryCacheService,
) {
    private val decodeLock = Mutex()

    /**
     * Fetches data with the request's own fetcher when it has one for it (else an HTTP(S) URL over
     * HTTP, a file or content URI from storage), then decodes the bytes with the request's own
     * decoder when it has one (else BitmapFactory through BitmapLoader). A drawable or bitmap is
     * taken as it is.
     */
    suspend fun runFetch(
        fetcher: FetchStage?,
        decoder: DecodeStage?,
        request: ImageRequest,
        data: Any?,
        options: RequestContext?,
        eventListener: Filter,
    ): ExecuteResult {
        val context = options?.context ?: request.context
        when (data) {
            is Drawable -> return ExecuteResult(data, false, ImageDataSource.MEMORY, null)
            is Bitmap -> return ExecuteResult(BitmapDrawable(context.resources, data), false, ImageDataSource.MEMORY, null)
        }
        if (data == null) throw IllegalStateException("Unable to fetch data: null")
        val requestOptions = options ?: RequestContext(null).also { it.context = context }
        val text = data.toString()
        val isHttp = text.startsWith("http://") || text.startsWith("https://")
        // Coil looks fetchers and decoders up in the image loader's component registry; here only
        // the passed factory is tried, then the built-in HTTP, file and content handling below.
        val custom = fetcher?.createFetcher(data, requestOptions)
        val bytes: ByteArray = withContext(Dispatchers.IO) {
            when {
                custom != null -> suspendCoroutineUninterceptedOrReturn<Any?> { custom.fetch(ContextBridge.fromKotlin(it)) } as ByteArray
                isHttp -> HttpFetcher(text, requestOptions, null, null, true).fetchBytes()
                data is File -> data.readBytes()
                else -> {
                    val uri = if (data is Uri) data else Uri.parse(text)
                    if (uri.scheme == null || uri.scheme == "file") {
                        File(uri.path ?: text).readBytes()
                    } else {
                        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                            ?: throw java.io.IOException("No content at $text")
                    }
                }
            }
        }
        val buffer = Buffer2()
        buffer.write(bytes)
        val source = object : ImageSource {
            override fun open(): BufferedSource = RealBufferedSource(buffer)
            override fun descriptor(): Any? = null
        }
        val imageDecoder = decoder?.create(source, requestOptions)
            ?: BitmapLoader(source, requestOptions, decodeLock, ExifOrientationPolicy.RESPECT_PERFORMANCE)
        val decoded = imageDecoder.decode() as ImageResult
        // Data from any custom fetcher counts as NETWORK here, while Coil takes the data source
        // from the fetcher's own result.
        val dataSource = if (custom == null && !isHttp) ImageDataSource.DISK else ImageDataSource.NETWORK
        // Coil would go on to apply the request's transformations and reports fetch and decode
        // start and end to eventListener; this stub does neither, and the disk cache key is always
        // null.
        return ExecuteResult(decoded.drawable, decoded.isSampled, dataSource, null)
    }

    /** The request's data fetched and decoded with the default fetchers and decoder, off the main thread. */
    suspend fun execute(request: ImageRequest, data: Any?, options: RequestContext, eventListener: Filter): ExecuteResult =
        withContext(Dispatchers.IO) { runFetch(null, null, request, data, options, eventListener) }
}

/** Coil's toImmutableMap, handing on to CollectionUtils. */
@Suppress("UNCHECKED_CAST")
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = CollectionUtils.toImmutableMap(this) as Map<K, V>
