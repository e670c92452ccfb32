/*
 * A dialog action that branches on kind. The release is read once from result and used by
 * whichever branch runs.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * A button of the update dialog that ChannelUpdateTask shows: kind 0 shows the downloading notice,
 * then downloads and installs the release; kind 1 ignores it, so later automatic checks of this
 * edition and track skip it.
 */
class UpdateDialogAction(
    @JvmField val scheduler: UpdateScheduler,
    @JvmField val track: UpdateTrack,
    @JvmField val result: UpdateAvailable,
    @JvmField val kind: Int,
) : DialogAction {
    override fun invoke(): Any? {
        val release = result.release
        return when (kind) {
            0 -> {
                scheduler.host.post(UpdateResult.DOWNLOADING)
                // Posts the notice first, then returns the launched Job without waiting for the
                // download.
                scheduler.scope.launch { CoroutineTask(scheduler, release, null, 0).invoke(null) }
            }
            // The key joins the edition value and the track id, so an ignore on one track never
            // hides the same version on the other. apply writes asynchronously and returns Unit.
            1 -> scheduler.preferences.prefs.edit()
                .putInt("ignored_version_code_${scheduler.edition().value}_${track.id}", release.versionCode).apply()
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
