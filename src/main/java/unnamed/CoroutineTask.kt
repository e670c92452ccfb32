/*
 * Runs one suspending job picked by an integer case, using up to two stored arguments that each
 * branch casts to the types it needs. A constructor fixes the case and the arguments, and invoke
 * then runs the matching branch, also casting the receiver for the branches that run on a scope.
 * The branches cover installing an app update, sending constraint states into a producer scope,
 * database transactions, importing playlists, a periodic source refresh and settings edits. If a
 * case is paired with arguments of the wrong types, the cast fails only when invoke runs.
 */
package unnamed

import android.net.Uri
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import xyz.nb9.xptv.MainActivity
import xyz.nb9.xptv.R

/**
 * Suspend block whose work is picked by [resumeCase]. Cases that run on a receiver
 * (a coroutine or producer scope) take it from [invoke].
 */
class CoroutineTask : suspend (Any?) -> Any? {
    /**
     * Picks the branch in invoke; any value outside 0 through 21 goes to the else branch, which
     * reads the arguments as a change tracker and a completion callback.
     */
    val resumeCase : Int
    /**
     * Nullable and mutable because the second constructor leaves it null; a branch that casts it
     * to a non-null type then fails at the cast.
     */
    var firstArg : Any? = null
    val secondArg : Any?

    constructor(
        firstArg: Any?,
        secondArg: Any?,
        `$completion`: Continuation<*>?,
        resumeCase: Int
    ) {
        this.resumeCase = resumeCase
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Suits the cases that read only secondArg, such as 2, 5, 11 and 20.
     */
    constructor(
        secondArg: Any?,
        `$completion`: Continuation<*>?,
        resumeCase: Int
    ) {
        this.resumeCase = resumeCase
        this.secondArg = secondArg
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (this.resumeCase) {
            // Install errors become a status value instead of an exception, and a missing install
            // permission is kept apart from other failures.
            0 -> {
                val controller = firstArg as UpdateScheduler
                val installStatus = controller.installStatus
                try {
                    controller.installer.installApk(secondArg as ReleaseInfo)
                } catch (e: InstallPermissionException) {
                    installStatus.value = UpdateResult.INSTALL_PERMISSION_REQUIRED
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation still ends the coroutine; otherwise the
                    // general catch below would swallow it and mark the install as failed.
                    throw e
                } catch (e: Exception) {
                    installStatus.value = UpdateResult.INSTALL_FAILED
                }
                Unit
            }
            1 -> {
                // Every task in the list is awaited before the group is finished.
                awaitTasks(firstArg as ArrayList<Any?>)
                finishGroup(secondArg as TaskGroup)
                Unit
            }
            2 -> {
                (secondArg as FlowProducer).produce(receiver as ProducerScope<Any?>)
                Unit
            }
            3 -> (firstArg as suspend (Any?) -> Any?)(secondArg)
            // Like case 3, but passes the holder's value as read at the moment invoke runs.
            4 -> (firstArg as suspend (Any?) -> Any?)((secondArg as ValueHolder).value)
            5 -> {
                val scope = receiver as ProducerScope<ConstraintsState>
                val controller = secondArg as ConstraintController<Any?>
                // Each state change becomes ConstraintsNotMet with the controller's reason, or
                // ConstraintsMet, and is offered with trySend, which does not suspend and does not
                // retry if the send fails.
                val listener = object : ConstraintListener<Any?> {
                    override fun onConstraintChanged(newValue: Any?) {
                        val state = if (controller.isConstrained(newValue)) {
                            ConstraintsState.ConstraintsNotMet(controller.reason)
                        } else {
                            ConstraintsState.ConstraintsMet
                        }
                        scope.trySend(state)
                    }
                }
                val tracker = controller.tracker
                // The add, the start for the first listener and the first send all happen while
                // holding the tracker lock.
                synchronized(tracker.lock) {
                    // add returns false for a listener that is already registered, and then no
                    // first state is sent.
                    if (tracker.listeners.add(listener)) {
                        // The first listener starts tracking with a fresh reading of the state.
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readSystemState()
                            Logger.get().debug(TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                            tracker.startTracking()
                        }
                        // The new listener gets the current state at once, so the flow emits once
                        // on subscription even if the state never changes.
                        val state = if (controller.isConstrained(tracker.currentState)) {
                            ConstraintsState.ConstraintsNotMet(controller.reason)
                        } else {
                            ConstraintsState.ConstraintsMet
                        }
                        scope.trySend(state)
                    }
                }
                // Suspends until the channel is closed or cancelled, then unregisters the
                // listener.
                scope.awaitClose { controller.tracker.removeListener(listener) }
                Unit
            }
            6 -> {
                val database = firstArg as RoomDatabase
                // For example, an open database with no transaction running gives inactive = true.
                val inactive = !database.isDatabaseOpen() || !database.isInTransaction()
                database.useConnection(false, ConnectionLambda(inactive, database, null, secondArg as TransactionBody))
            }
            7 -> {
                (firstArg as AppStateHolder).runAction(secondArg as PendingAction)
                Unit
            }
            8 -> {
                val stateHolder = firstArg as AppStateHolder
                // Runs SuspendBlock case 1 with the holder and secondArg and catches any failure
                // into a Result; the error is logged only if the holder is not disposed.
                val result = runCatchingSuspend(SuspendBlock(stateHolder, secondArg, null, 1))
                val error = result.exceptionOrNull()
                if (error != null && !stateHolder.isDisposed) {
                    AppStateHolder.logError("Failed to import local playlist from web", error)
                }
                Unit
            }
            9 -> (firstArg as Repository).local.dao.save(secondArg as Entry)
            // The importing flag is set before the Uri is read and cleared in finally, so it
            // resets after success, failure or cancellation.
            10 -> {
                val activity = firstArg as MainActivity
                activity.stateHolder.setLocalPlaylistFileImporting(true, null)
                try {
                    val playlist = activity.readLocalPlaylist(secondArg as Uri)
                    val result = activity.stateHolder.importLocalPlaylist(playlist)
                    activity.showToast(result.message)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Shows the exception's own message, or the localized fallback when that
                    // message is null.
                    val message = e.message ?: activity.getString(R.string.local_file_import_failed)
                    activity.showToast(message)
                } finally {
                    activity.stateHolder.setLocalPlaylistFileImporting(false, null)
                }
                Unit
            }
            11 -> {
                val scope = receiver as CoroutineScope
                val activity = secondArg as MainActivity
                activity.stateHolder.loadSources(false)
                // Refreshes once a minute until the scope's job is no longer active.
                while (true) {
                    // With no Job in the context, this check never ends the loop, and only
                    // cancellation during delay does. The first refresh comes 60000 ms after the
                    // first load.
                    val job = scope.coroutineContext[Job]
                    if (job != null && !job.isActive) {
                        return Unit
                    }
                    delay(60000L)
                    activity.stateHolder.refreshSources(false, false)
                }
            }
            12 -> {
                val task = firstArg as TimeoutTask
                // Builds a new TimeoutTask that wraps the given task in TaskCallback case 23 and
                // keeps its timeout and timeout handler; only this copy is executed.
                val copy = TimeoutTask(TaskCallback(23, task), task.timeoutMillis, task.onTimeout as () -> Any?)
                copy.execute(secondArg as TaskTarget)
            }
            13 -> (firstArg as suspend (Any?) -> Any?)(secondArg)
            14 -> {
                val runner = firstArg as CatalogCache
                // The body runs as SuspendBlock case 3 inside runExclusive on the same cache.
                runner.runExclusive(SuspendBlock(runner, secondArg, null, 3))
            }
            15 -> {
                (firstArg as Job?)?.join()
                (secondArg as suspend () -> Any?)()
                Unit
            }
            16 -> (firstArg as RequestExecutor).execute(secondArg as ExecuteRequest)
            17 -> {
                val scope = receiver as CoroutineScope
                if (scope.coroutineContext[TransactionElement] != null) {
                    (secondArg as suspend () -> Any?)()
                } else {
                    // error throws IllegalStateException, so the block never runs outside a
                    // transaction context.
                    error("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
            }
            18 -> {
                val repository = firstArg as PlaybackRepository
                val database = repository.database
                val save = SaveProgressBlock(repository, secondArg as PlaybackProgress, null)
                // The progress save is wrapped as SuspendBlock case 5 on the database and run
                // through runTransaction.
                runTransaction(database, SuspendBlock(database, save, null, 5))
            }
            19 -> {
                val dao = (firstArg as PlaybackRepository).dao
                val record = secondArg as PlaybackRecord
                val key = record.key
                // The record's key is split into the entity's sourceId, contentId and itemId,
                // followed by the timing fields, then written via DaoOperation case 11.
                val entity = PlaybackEntity(
                    key.sourceId,
                    key.contentId,
                    key.itemId,
                    record.position,
                    record.duration,
                    record.updatedAt,
                    record.finishedAt
                )
                performDatabaseOperation(DaoOperation(dao, 11, entity), dao.database, false, true)
                Unit
            }
            20 -> {
                val controller = secondArg as SettingsController
                val result = controller.stateHolder.refreshAllSources()
                // A message is shown only when the refresh reports a change.
                if (result.changed) {
                    controller.screen.messages.show(refreshMessage(result, controller.context))
                }
                Unit
            }
            21 -> {
                val stateHolder = (firstArg as SettingsController).stateHolder
                val name = secondArg as String
                val sources = stateHolder.state.sources
                // A name like "  News " is saved as "News".
                val trimmed = name.trim()
                // Only renames when exactly one source is active.
                val active = sources.singleOrNull { it.active }
                if (active != null) {
                    // Only the active source is replaced by a renamed copy; the other entries and
                    // their order stay the same.
                    val updated = sources.map { source ->
                        if (source.id == active.id) source.copy(name = trimmed) else source
                    }
                    stateHolder.saveSources(updated)
                }
                Unit
            }
            else -> {
                // onComplete runs in finally, so it fires even when refreshChanges throws, and
                // that exception still propagates afterwards.
                val onComplete = secondArg as () -> Any?
                try {
                    (firstArg as ChangeTracker).refreshChanges()
                } finally {
                    onComplete()
                }
                Unit
            }
        }
    }
}
