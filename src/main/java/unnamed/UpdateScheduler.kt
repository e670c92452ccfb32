/*
 * Starts update checks and relays install failures to the host. checkForUpdates passes two guards,
 * the auto-check switch and an atomic flag, then launches a ChannelUpdateTask in scope, and that
 * task clears the flag. A collector started at construction posts each non-null installStatus and
 * resets it to null. The secondary constructor sets installer itself. Code that builds through the
 * primary constructor must assign installer before it is read, or the read throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs update checks against the configured service through ChannelUpdateTask. An automatic check
 * (manual = false) runs only while auto-check is on; one check runs at a time.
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
    @JvmField val checkInterval: Long = 12L * 60L * 60L * 1000L,
) {
    /**
     * As the controller builds it: the clock is DefaultProvider(24), checks run in the activity's
     * scope, and the installed version is the activity's package version.
     */
    constructor(config: UpdateConfig, installer: UpdateInstaller, preferences: AppPreferences, clock: DefaultProvider, scope: CoroutineScope) :
        this(config, preferences, { clock.invoke() }, scope, installedVersionCode(installer.activity)) {
        // Assigned after delegation, because the primary constructor has no installer parameter.
        this.installer = installer
    }

    /** Set while a ChannelUpdateTask check runs; the task clears it when it ends, however it ends. */
    @JvmField
    val checking = AtomicBoolean(false)

    /** Downloads and hands the APK of a release to the system installer. */
    lateinit var installer: UpdateInstaller

    /**
     * How the last install ended when it failed (INSTALL_PERMISSION_REQUIRED or INSTALL_FAILED); null until then.
     * Each such end shows its notice in the activity, then the status is cleared for the next install.
     */
    @JvmField
    val installStatus = MutableStateFlow<UpdateResult?>(null)

    init {
        // The collector lives as long as scope, so cancelling scope stops the relaying.
        scope.launch {
            installStatus.collect { status ->
                if (status != null) {
                    host.post(status)
                    // Resetting to null makes the next identical status a change, because a
                    // StateFlow ignores a value equal to its current one.
                    installStatus.value = null
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun installedVersionCode(context: android.content.Context): Int {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // versionCode is deprecated on newer platforms; only its int value is read here.
            @Suppress("DEPRECATION")
            return info.versionCode
        }
    }

    fun checkForUpdates(manual: Boolean): Job? {
        // && binds tighter than ||. An automatic check with auto-check off returns null without
        // touching the flag. Otherwise compareAndSet claims the flag, and any caller arriving
        // while a check is running also gets null. A manual check skips the switch but not the
        // flag.
        if (!manual && !autoCheckEnabled() || !checking.compareAndSet(false, true)) {
            return null
        }
        // this@UpdateScheduler is needed because inside launch, this is the coroutine scope, which
        // is passed on to run.
        return scope.launch { ChannelUpdateTask(this@UpdateScheduler, manual).run(this) }
    }
}
