/*
 * Runs queryPlaybackState inside a Room database transaction and returns its result unchanged.
 */
package unnamed

import androidx.room.withTransaction

private suspend fun PlaybackStateRepository.loadPlaybackState(
    controller: String,
    sourceUrl: String,
    key: Long,
    updatedAt: String,
): Any? = database.withTransaction {
    queryPlaybackState(controller, sourceUrl, key, updatedAt)
}
