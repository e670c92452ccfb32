/*
 * Each loadPreview call wraps the source in a fresh ProbeSource whose environment points back at
 * this store, then hands it, with the channel, timestamp and session, to the prober and returns
 * its result, which may be null.
 */
package unnamed

import java.io.File

/**
 * The channel preview loader of an import (the MetadataMutations role that CacheIndexStore's
 * cachePreview calls): each channel is probed by ContextWrapper2 over the media cache, which
 * caches the logo and writes a preview frame under the configured directory and reads the stream's
 * media info.
 */
class MediaCacheStore(@JvmField val config: MediaCacheConfig) : MetadataMutations(0), ProbeSource.Environment {
    /**
     * Built once from config.directory at construction, so the preview folder does not follow
     * later changes to config, while cacheDir reads the field on every call.
     */
    private val prober = ContextWrapper2(FilteringParser(CacheFiles(File(config.directory, "channel_previews"))))

    override fun cacheDir(): File = config.directory

    override suspend fun loadPreview(
        source: PlaylistSource,
        channel: PlaylistChannel,
        timestampMs: Long,
        session: RefreshGate,
    ): ChannelOverride? {
        val probeSource = object : ProbeSource {
            override fun getId(): String = source.id

            override fun environment(): ProbeSource.Environment = this@MediaCacheStore
        }
        return prober.probeMedia(probeSource, MediaEntry(channel), timestampMs, session)
    }
}
