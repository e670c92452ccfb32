/*
 * Runs one update check for an UpdateScheduler, records the outcome and decides whether to show a
 * dialog or post a notice. force bypasses the ignored-version and autoPrompt settings. It also
 * makes the no-update, no-release and failure outcomes post a notice. The scheduler's checking
 * flag is cleared on every exit path, including cancellation and errors.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

internal class ChannelUpdateTask(
    val channel: UpdateScheduler,
    val force: Boolean
) {
    suspend fun run(scope: CoroutineScope): Any {
        val settings = this.channel.settings
        val appInfo = this.channel.appInfo
        val host = this.channel.host
        val checking = this.channel.checking
        try {
            // betaChannel selects BETA or STABLE, and that type is passed to the client, to
            // recordCheck and to both dialog actions.
            val dataType = if (this.channel.betaChannel.get()) DataType.BETA else DataType.STABLE
            val result = this.channel.updateClient.check(this.channel.currentVersionCode, appInfo, dataType)
            // The flavor and last-check time are saved only after check returns, so a thrown check
            // leaves them unchanged.
            settings.preferences.edit().putString("target_flavor", appInfo.flavor).apply()
            settings.setLastCheckMillis(this.channel.currentTime.get())
            when (result) {
                is UpdateAvailable -> {
                    val ignoredCode = settings.ignoredCode(appInfo, dataType)
                    // Unless the check is forced, an update whose versionCode equals the ignored
                    // code for appInfo and this type is recorded and then dropped silently.
                    if (!this.force && ignoredCode != null && ignoredCode == result.info.versionCode) {
                        this.channel.recordCheck(dataType, false)
                        return Unit
                    }
                    val showDialog = this.force || this.channel.autoPrompt.get()
                    // The second argument is true only when an update is found but no dialog is
                    // shown.
                    this.channel.recordCheck(
                        dataType,
                        !showDialog
                    )
                    if (showDialog) {
                        // Both dialog actions share the check result and differ only in their last
                        // argument, 0 or 1.
                        host.dialogState.show(
                            UpdateDialog(
                                result.info,
                                host,
                                UpdateDialogAction(this.channel, dataType, result, 0),
                                UpdateDialogAction(this.channel, dataType, result, 1)
                            )
                        )
                    }
                }

                NoUpdate -> {
                    this.channel.recordCheck(
                        dataType,
                        false
                    )
                    if (this.force) {
                        host.post(UpdateNotice.NO_UPDATE)
                    }
                }

                NoRelease -> {
                    this.channel.recordCheck(
                        dataType,
                        false
                    )
                    if (this.force) {
                        host.post(UpdateNotice.NO_PUBLISHED_RELEASE)
                    }
                }
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so it still propagates. Other errors are swallowed and
            // reported only for a forced check.
            throw exception
        } catch (error: Exception) {
            if (this.force) {
                host.post(UpdateNotice.CHECK_FAILED)
            }
        } finally {
            checking.set(false)
        }
        return Unit
    }
}
