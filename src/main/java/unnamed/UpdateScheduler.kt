package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs update checks against the configured service. An automatic check (manual = false) runs
 * only while auto-check is on and skips a release the user chose to ignore; a manual one always
 * runs and always reports. The time of each check is stored as "last_check_at_millis".
 */
class UpdateScheduler @JvmOverloads constructor(
    @JvmField val config: UpdateConfig,
    @JvmField val preferences: AppPreferences,
    @JvmField val clock: () -> Any?,
    @JvmField val scope: CoroutineScope,
    @JvmField val currentVersionCode: Int,
    @JvmField val edition: () -> DeviceType = { AppEdition.installed() },
    @JvmField val track: () -> UpdateTrack = { UpdateTrack.STABLE },
    @JvmField val autoCheckEnabled: () -> Boolean = { true },
    @JvmField var onResult: (UpdateCheckResult?, Throwable?, Boolean) -> Unit = { _, _, _ -> },
    @JvmField val checkInterval: Long = 12L * 60L * 60L * 1000L,
) {
    /**
     * As the controller builds it: the clock is DefaultProvider(24), checks run in the activity's
     * scope, and the installed version is the activity's package version.
     */
    constructor(config: UpdateConfig, installer: UpdateInstaller, preferences: AppPreferences, clock: DefaultProvider, scope: CoroutineScope) :
        this(config, preferences, { clock.invoke() }, scope, installedVersionCode(installer.activity)) {
        this.installer = installer
        this.onResult = { result, _, _ -> if (result is UpdateAvailable) offer(result.release) }
    }

    /**
     * Shows the update dialog for release: download installs it, ignore keeps later automatic
     * checks of this edition and track from offering it again.
     */
    fun offer(release: ReleaseInfo) {
        val holder = CallbackHolder(-1)
        holder.owner = installer.activity
        val available = UpdateAvailable(release)
        UpdateAvailableDialog(release, holder, UpdateDialogAction(this, track(), available, 0),
            UpdateDialogAction(this, track(), available, 1)).invoke()
    }

    /** Set while a ChannelUpdateTask check runs; the task clears it when it ends, however it ends. */
    @JvmField
    val checking = AtomicBoolean(false)

    /** Downloads and hands the APK of a release to the system installer. */
    lateinit var installer: UpdateInstaller

    /** How the last install ended when it failed (INSTALL_PERMISSION_REQUIRED or INSTALL_FAILED); null until then. */
    @JvmField
    val installStatus = MutableStateFlow<UpdateResult?>(null)

    companion object {
        @JvmStatic
        fun installedVersionCode(context: android.content.Context): Int {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            @Suppress("DEPRECATION")
            return info.versionCode
        }
    }

    fun checkForUpdates(manual: Boolean): Job? {
        if (!manual && !autoCheckEnabled()) {
            return null
        }
        val now = (clock() as Number).toLong()
        preferences.prefs.edit().putLong("last_check_at_millis", now).apply()
        val targetEdition = edition()
        val targetTrack = track()
        return scope.launch {
            val result = try {
                checkForUpdate(config, targetEdition, targetTrack, currentVersionCode)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onResult(null, e, manual)
                return@launch
            }
            if (!manual && result is UpdateAvailable &&
                preferences.getIgnoredVersionCode(targetEdition, targetTrack) == result.release.versionCode
            ) {
                return@launch
            }
            onResult(result, null, manual)
        }
    }
}
