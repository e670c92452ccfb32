/*
 * Suspend bodies for the playback progress cache. CreateSourceCall runs a task behind the job
 * launched before it, RefreshSuspend deletes a saved entry and passes the result to
 * EntryResetTask, and SettingsSyncJob writes a session's records one after another. Store work
 * runs on cache.storeDispatcher inside cache.fetchResult. SettingsSyncJob shares a session's
 * queuedCheck and checkInFlight with the code that queues writes, and cache.lock guards both.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs [task] once [previous] has finished, so the progress cache's tasks run in launch order
 * (CoroutineTask's case 15).
 */
class CreateSourceCall(previous: Job?, task: suspend () -> Any?) : suspend (CoroutineScope) -> Unit {
    private val body = CoroutineTask(previous, task, null, 15)

    override suspend fun invoke(scope: CoroutineScope) {
        body(scope)
    }
}

/**
 * Deletes the saved progress of [key] on the store dispatcher, then lets EntryResetTask reset the
 * matching session: with [clearOnMatch] and a successful delete its loaded record is cleared and
 * its persistence unblocked.
 */
class RefreshSuspend(
    private val cache: CatalogCache,
    private val key: ChannelPlaybackProgressKey,
    private val generation: Long,
    private val options: Options,
    private val timestamp: Long?,
    private val clearOnMatch: Boolean,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The Job is removed from the dispatcher's context so withContext stays a child of the
        // caller's job: only the thread changes, and cancelling the caller cancels the delete.
        val result = withContext(cache.storeDispatcher.coroutineContext.minusKey(Job)) {
            cache.fetchResult { cache.scope.dao.deletePlaybackProgress(key.sourceId, key.channelId, key.contentKey) }
        }
        val hint: SourceHintResult = result.fold({ SourceHintNone.INSTANCE }, { SourceHintError(it) })
        return EntryResetTask(cache, generation, key, options, timestamp, hint, clearOnMatch).execute()
    }
}

/**
 * Writes [check] as the saved progress of its target (in a transaction, CoroutineTask's case 18),
 * then any forced record queued on [entry] meanwhile; the session's write flag is cleared under
 * the cache lock once nothing is queued.
 */
class SettingsSyncJob(
    private val check: CatchupState,
    private val cache: CatalogCache,
    private val entry: ProgressSession,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        var next: CatchupState? = check
        while (next != null) {
            val write = CoroutineTask(cache.scope, next, null, 18)
            withContext(cache.storeDispatcher.coroutineContext.minusKey(Job)) {
                cache.fetchResult { write(null) }
            }
            // Taking the queued record and clearing the flag happen in one hold of cache.lock, so
            // checkInFlight becomes false only after the queue was seen empty. Example: A is
            // written and B is queued meanwhile, so B is written next; if nothing is queued after
            // B, the flag clears and the loop ends.
            next = synchronized(cache.lock) {
                val queued = entry.queuedCheck
                entry.queuedCheck = null
                if (queued == null) entry.checkInFlight = false
                queued
            }
        }
        return Unit
    }
}
