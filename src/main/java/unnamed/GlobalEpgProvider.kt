package unnamed

/** The global (default) programme guide that a source falls back to, loaded for that source. */
class GlobalEpgProvider(
    @JvmField val epg: EpgInfo,
    private val backend: PlayerBackend?,
) {
    /** The guide's channels by guide channel id, or the failure that loading it ended in. */
    suspend fun load(): Results<Map<*, *>> = VariantMapper.catching { loadGuideChannels(backend, epg) }
}
