// Stand-in for Coil's RealImageLoader, as the renamed build's engine reads it: the application
// context and the lazily made memory cache (a share of the heap, as Coil's default).
package unnamed

import android.content.Context

class LoaderRuntime(
    @JvmField val context: Context,
    @JvmField val memoryCache: Lazy<ImageMemoryCache?> = lazy {
        ImageMemoryCache(minOf(Runtime.getRuntime().maxMemory() / 8, Int.MAX_VALUE.toLong()).toInt())
    },
)
