/*
 * Unless the cache is already ready, runs one fetch on the catalog cache's dispatcher, registers
 * the fetch job on the cache under the cache's lock, waits for its SourceHint and hands that hint
 * to a follow-up PlaylistSyncCoroutineStep.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PlaylistSyncCoroutine(
    private val cache: ContentTypeSniffingSource,
    private val source: CatalogCache,
    private val request: ChannelPlaybackProgressTarget,
    private val startTime: Long,
    private val options: Options,
    private val key: Long?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (this.cache.isReady()) return
        // Started lazily so the job is registered as owner before it runs.
        val job = this.source.fetchDispatcher.async(
            start = CoroutineStart.LAZY,
            block = CoroutineTask(this.source, this.request, null, 14),
        )
        // The job is registered and started only when no content-type check is in progress;
        // otherwise it is cancelled without ever running.
        val started = synchronized(this.cache.lock) {
            if (this.cache.checkingContentType) {
                false
            } else {
                this.cache.savedStateRegistry = job
                job.start()
                true
            }
        }
        if (!started) {
            job.cancel()
            return
        }
        // A cancellation is swallowed only if the cache became ready meanwhile; release runs on
        // every exit path, success included.
        val source = try {
            job.await() as SourceHint
        } catch (e: CancellationException) {
            if (!this.cache.isReady()) throw e
            return
        } finally {
            this.cache.release(job)
        }
        // The cache is checked again because it may have become ready during the await; the
        // follow-up is launched and not awaited.
        if (!this.cache.isReady()) {
            val cf = PlaylistSyncCoroutineStep(
                this.source,
                this.startTime,
                this.request,
                this.options,
                this.key,
                this.cache,
                source,
            )
            this.source.fetchDispatcher.launch(block = CatalogStepTask(this.source, cf, null, 11))
            return
        }
    }
}
