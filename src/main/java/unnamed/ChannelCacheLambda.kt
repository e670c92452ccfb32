/*
 * Holds three suspend-callable classes that take their inputs in the constructor and do the work
 * when invoked. The fetch class reads the current values of its Ref holders and forwards them to
 * runFetch. The decode class runs the request and registers memory callbacks once, under a lock.
 * It then writes the bitmap to the memory cache when allowed and reports whether that write
 * happened. The import class builds a media cache under the app cache directory and hands the
 * previews to CacheIndexStore.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import java.io.File
import kotlin.jvm.internal.Ref
import xyz.nb9.xptv.MainActivity

/**
 * 从捕获的引用中取出参数，调用 [ImageLoader.runFetch]。
 */
class ChannelCacheLambdaFetch(
    private val manager: EngineInterceptor,
    private val fetcher: Ref.ObjectRef<FetchStage>,
    private val decoder: Ref.ObjectRef<DecodeStage>,
    private val request: ImageRequest,
    private val discDecoder: Any?,
    private val options: Ref.ObjectRef<RequestContext>,
    private val eventListener: Filter,
) {
    /**
     * The fetcher, decoder and options are read from their Ref holders at call time, not at
     * construction, so runFetch sees any value assigned to those refs after this object was built.
     */
    suspend operator fun invoke(): Any? =
        manager.runFetch(fetcher.element, decoder.element, request, discDecoder, options.element, eventListener)
}

/**
 * 执行请求，登记内存回调，并在允许时把位图写入内存缓存，最后组装 [SuccessResult]。
 */
class ChannelCacheLambdaDecode(
    private val manager: EngineInterceptor,
    private val request: ImageRequest,
    private val data: Any?,
    private val options: RequestContext,
    private val eventListener: Filter,
    private val cacheKey: MemoryCacheKey?,
    private val chain: ProgramLoader?,
) {
    suspend operator fun invoke(): ImageLoadSuccess {
        val drawable = manager.execute(request, data, options, eventListener)
        val callbacks = manager.memoryCallbacks
        // Holding the callbacks lock makes the null check on context and the registration one
        // step. Context is set before registering, so later calls see it non-null and register
        // only once. When loaderRef yields null, the callbacks are released instead.
        synchronized(callbacks) {
            val loader = callbacks.loaderRef.get()
            if (loader != null) {
                if (callbacks.context == null) {
                    callbacks.context = loader.context
                    loader.context.registerComponentCallbacks(callbacks)
                }
            } else {
                callbacks.release()
            }
        }
        // cached is true only when all of these hold: the policy allows writes, a memory cache
        // exists, cacheKey is non-null, and the drawable is a BitmapDrawable with a non-null
        // bitmap. For example, a non-bitmap drawable yields false.
        val cached = if (request.memoryCachePolicy.writeEnabled) {
            // 仅 BitmapDrawable 的位图会写入内存缓存
            val memoryCache = (manager.cacheService.loader as LoaderRuntime).memoryCache.value
            if (memoryCache != null && cacheKey != null) {
                val bitmap = (drawable.drawable as? BitmapDrawable)?.bitmap
                if (bitmap != null) {
                    // The entry's extras always record the sampled flag and record the disk cache
                    // key only when one exists.
                    val extras = LinkedHashMap<String, Any>()
                    extras["coil#is_sampled"] = drawable.isSampled
                    val diskCacheKey = drawable.diskCacheKey
                    if (diskCacheKey != null) {
                        extras["coil#disk_cache_key"] = diskCacheKey
                    }
                    val keyExtras = cacheKey.extras.toImmutableMap()
                    // The stored key is rebuilt from cacheKey.key plus an immutable copy of its
                    // extras.
                    memoryCache.cache.set(MemoryCacheKey(cacheKey.key, keyExtras), bitmap, extras.toImmutableMap())
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
        // The memory cache key is reported only when the write above happened, otherwise null. The
        // last flag is true only when chain is non-null and its cached is true.
        return ImageLoadSuccess(
            drawable.drawable,
            request,
            drawable.dataSource,
            if (cached) cacheKey else null,
            drawable.diskCacheKey,
            drawable.isSampled,
            chain?.cached == true,
        )
    }
}

/**
 * 在应用缓存目录下建立频道媒体缓存，并通过 [CacheIndexStore] 处理给定的频道列表。
 */
class ChannelCacheLambdaImport(
    private val channelCacheManager: MainActivity,
    private val source: PlaylistSource,
    private val sourceKey: String,
    private val previews: List<ChannelMediaPreview>,
    private val runtimeState: PersistedSourceRuntimeState,
    private val gate: RefreshGate,
    private val label: String,
) {
    suspend operator fun invoke() {
        val appContext = channelCacheManager.applicationContext
        val playbackRepo = PlaybackStateRepository(appContext, CacheEntryPreloadRequest(0))
        val cacheContext = channelCacheManager.applicationContext
        val cacheConfig = MediaCacheConfig()
        // Channel media is stored in the "channel-media-cache" subdirectory of the application's
        // cache directory.
        cacheConfig.directory = File(cacheContext.cacheDir, "channel-media-cache")
        cacheConfig.policy = ArtworkRequest(26)
        val cacheStore = MediaCacheStore(cacheConfig)
        val cacheIndex = CacheIndexStore(playbackRepo, cacheStore)
        val progressWorker = PlaybackStateWorker(channelCacheManager, label, sourceKey, null, 3)
        // The index works over both the playback repository and the cache store, with
        // progressWorker built from the same label and sourceKey as this call.
        cacheIndex.cacheChannelMedia(source, sourceKey, previews, runtimeState, gate, CacheStepLambda(2, null), progressWorker)
    }
}
