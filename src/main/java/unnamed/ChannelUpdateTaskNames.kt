/*
 * Maps the names the update check reads onto existing scheduler, preference and dialog members,
 * through typealiases and forwarding extensions. The Supplier properties read their source on each
 * get(), so later changes to the track, the auto-check switch or the clock show up in later calls.
 * The request itself runs through check on the IO dispatcher, while host, recordCheck, show and
 * post route the outcome to the installer's activity.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.function.Supplier

// The names ChannelUpdateTask.kt uses for the update flow: the check's track is
// UpdateTrack, its notices are the UpdateResult toasts, the dialog is UpdateAvailableDialog, and
// the scheduler's preferences, edition, track, auto-check switch, clock and configured service are
// read under the task's names.

typealias DataType = UpdateTrack

typealias UpdateNotice = UpdateResult

typealias UpdateDialog = UpdateAvailableDialog

val UpdateScheduler.settings: AppPreferences
    get() = preferences

val UpdateScheduler.appInfo: DeviceType
    get() = edition()

/**
 * Each read gives a new Supplier that compares track() only when get() is called, so a track
 * switched later is seen.
 */
val UpdateScheduler.betaChannel: Supplier<Boolean>
    get() = Supplier { track() == UpdateTrack.BETA }

/** An update found by an automatic check is offered at once only while automatic checks are on. */
val UpdateScheduler.autoPrompt: Supplier<Boolean>
    get() = Supplier { autoCheckEnabled() }

/**
 * The clock's value is cast to Number and widened with toLong, so an Int or a Long result both
 * work; a non-Number result throws ClassCastException.
 */
val UpdateScheduler.currentTime: Supplier<Long>
    get() = Supplier { (clock() as Number).toLong() }

/** The check goes to the configured update service only. */
val UpdateScheduler.updateClient: UpdateConfig
    get() = config

/** The check's request runs off the main thread; its outcome is handled back in the check's scope. */
suspend fun UpdateConfig.check(currentVersionCode: Int, edition: DeviceType, track: UpdateTrack): UpdateCheckResult =
    withContext(Dispatchers.IO) { checkForUpdate(this@check, edition, track, currentVersionCode) }

/** The activity the dialog and the toasts of a check appear in. */
val UpdateScheduler.host: CallbackHolder
    get() = CallbackHolder(-1).also {
        // Each read of host builds a fresh holder with id -1, with owner and activity both
        // pointing at the installer's activity; nothing is shared between reads.
        it.owner = installer.activity
        it.activity = installer.activity
    }

/**
 * A check's outcome as the settings screen shows it: pending is true when an update exists but
 * no dialog was shown, which marks the app update entry.
 */
@Suppress("UNUSED_PARAMETER")
fun UpdateScheduler.recordCheck(track: UpdateTrack, pending: Boolean) {
    // Only pending reaches the state holder, and when stateHolder is null the safe call skips the
    // update.
    installer.activity.stateHolder?.setAppUpdateNotificationPending(pending)
}

val AppPreferences.preferences: SharedPreferences
    get() = prefs

fun AppPreferences.ignoredCode(edition: DeviceType, track: UpdateTrack): Int? = getIgnoredVersionCode(edition, track)

val DeviceType.flavor: String
    get() = value

val UpdateAvailable.info: ReleaseInfo
    get() = release

/**
 * Returns the same holder, so dialogState and host are interchangeable here.
 */
val CallbackHolder.dialogState: CallbackHolder
    get() = this

fun CallbackHolder.show(dialog: UpdateAvailableDialog) {
    // Showing means invoking the dialog object itself; the holder is not passed to it.
    dialog.invoke()
}

/** Shows the notice as a toast in the holder's activity. */
fun CallbackHolder.post(notice: UpdateResult) {
    // Builds kind 0 of BackgroundTask with this holder and the notice, and invokes it directly
    // instead of scheduling it here.
    BackgroundTask(this, 0, notice).invoke()
}
