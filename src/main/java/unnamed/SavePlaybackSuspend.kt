/*
 * Writes playback state: the single save forwards ids and the options' intent to storePlayback;
 * the batch save runs PlaybackEntryUpdate inside a Room transaction.
 */
package unnamed

import androidx.room.withTransaction

suspend fun PlaybackRepository.savePlaybackState(
    mediaKey: String, media: MediaRef, route: RouteRef, position: Int,
    options: PlaybackOptions, procedure: PlaybackProcedure, items: ArrayList<*>,
) {
    storePlayback(mediaKey, media.id, route.id, position, procedure, items, options.intent)
}

suspend fun PlaybackRepository.savePlaybackBatch(
    mediaKey: String, position: Int, anchor: String, target: String, procedure: PlaybackProcedure,
    queue: PlaybackIntent, items: List<*>,
) {
    val updated: Int = database.withTransaction(
        PlaybackEntryUpdate(this, mediaKey, anchor, target, position, procedure, queue, null)
    )
    // Mirror the list into the in-memory maps only when the update took effect.
    if (updated > 0) {
        // A null cache stays null; otherwise a fresh copy with mediaKey mapped to items replaces
        // it.
        cachedListsByKey = cachedListsByKey?.toMutableMap()?.apply { put(mediaKey, items) }
        listsByKey = listsByKey + (mediaKey to items)
    }
}
