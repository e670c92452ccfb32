/*
 * Installs a release APK. installApk gets the file on the IO dispatcher, opens unknown-sources
 * settings and throws when install permission is missing, else starts an installer with a
 * read-granted FileProvider URI. verifyChecksum hashes the file with SHA-256 and compares
 * lowercase hex.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import java.io.File
import java.security.MessageDigest
import xyz.nb9.xptv.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateInstaller(val activity: MainActivity) {
    val cache = ConnectionOpener(26)

    suspend fun installApk(release: ReleaseInfo) {
        val apk: File = withContext(Dispatchers.IO, SuspendTask(this, release, null, 0))
        // On API 26 and above, a missing permission ends this call after opening settings, so
        // installing needs a later call once it is granted.
        if (Build.VERSION.SDK_INT >= 26 && !activity.packageManager.canRequestPackageInstalls()) {
            activity.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, "package:${activity.packageName}".toUri()))
            throw InstallPermissionException("Install permission is required.", null)
        }
        val uri = FileProvider.getUriForFile(activity, "xyz.nb9.xptv.update.fileprovider", apk)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            throw UpdateInstallException("No APK installer was found.", e)
        }
    }

    fun verifyChecksum(apk: File, checksum: String) {
        val expected = checksum.trim().lowercase()
        if (expected.isBlank()) throw UpdateInstallException("APK checksum is missing.", null)
        val digest = MessageDigest.getInstance("SHA-256")
        apk.inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                // Stops on -1 at end of stream; a 0 result would also end the loop.
                if (read <= 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each byte becomes two lowercase hex digits, so a 32-byte digest gives 64 characters to
        // match the lowercased expected string.
        val actual = digest.digest().joinToString("") { "%02x".format(it) }
        if (actual != expected) throw UpdateInstallException("APK checksum does not match.", null)
    }
}
