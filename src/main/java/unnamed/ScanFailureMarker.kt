/*
 * Turns a source's running capability scan into a failed one with the given time and note,
 * returning the new state or null.
 */
package unnamed

internal class ScanFailureMarker(private val store: PlaybackStateRepository, private val sourceId: String, private val sourceUrl: String, private val updatedAt: Long, private val note: String) {
    suspend operator fun invoke(): PersistedSourceRuntimeState? {
        val current = store.dao.loadSnapshot(sourceId)
        val state = current?.toRuntimeState()
        // A missing snapshot, a scan not in progress, or a different source URL leaves storage
        // unchanged.
        if (state == null || state.capabilityScanState != ScanStatus.SCANNING || state.sourceKey != sourceUrl) {
            return null
        }
        val updated = state.copy(capabilityScanState = ScanStatus.FAILED, lastRefreshEpochMs = updatedAt, capabilityScanError = note)
        store.dao.deleteSnapshot(sourceId)
        store.dao.saveSnapshot(updated.toEntity(sourceId))
        return updated
    }
}
