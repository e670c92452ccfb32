/*
 * Asks a remote release service whether a newer build exists for a given edition and track. The
 * configured service URL must be HTTPS with a host. The config's fetcher and release parser then
 * turn the response into a ReleaseInfo whose APK URL is resolved against that base. Fetch and
 * validation failures surface as UpdateException, and the parsed version code is finally compared
 * with the current one.
 */
package unnamed

import java.io.IOException
import java.net.URL
import java.net.URLEncoder

suspend fun checkForUpdate(
    config: UpdateConfig,
    edition: DeviceType,
    track: UpdateTrack,
    currentVersionCode: Int,
): UpdateCheckResult {
    val serviceUrl = config.serviceUrl.trim().toString()
    if (serviceUrl.isBlank()) {
        throw UpdateException("Update service is not configured.", null)
    }
    val baseUrl = URL(serviceUrl)
    if (baseUrl.protocol != "https") {
        throw UpdateException("Update service must use HTTPS.", null)
    }
    val host = baseUrl.host
    if (host.isNullOrBlank()) {
        throw UpdateException("Update service is not configured.", null)
    }
    // Because the appended path starts with a slash, any path in the configured URL is replaced;
    // only its scheme, host and port carry over.
    val endpoint = URL(
        baseUrl,
        buildString {
            append("/releases/latest?flavor=")
            append(URLEncoder.encode(edition.value, Charsets.UTF_8.name()))
            append("&track=")
            append(URLEncoder.encode(track.id, Charsets.UTF_8.name()))
        },
    )
    val response = try {
        config.fetcher.fetch(endpoint)
    } catch (exception: IOException) {
        throw UpdateException("Update check failed.", exception)
    }

    val parsedRelease = try {
        // A null parse result returns NoRelease from the whole function and skips the checks
        // below.
        val source = config.releaseParser.parse(baseUrl, response) ?: return NoRelease
        val apkUrl = config.resolveUrl(baseUrl, source.apkUrl).toString()
        val release = ReleaseInfo(
            tag = source.tag,
            flavor = source.flavor,
            track = source.track,
            versionName = source.versionName,
            versionCode = source.versionCode,
            publishedAt = source.publishedAt,
            minimumSupportedVersionCode = source.minimumSupportedVersionCode,
            sizeBytes = source.sizeBytes,
            sha256 = source.sha256,
            apkUrl = apkUrl,
        )
        if (release.versionCode <= 0) {
            throw UpdateException("Published release is missing versionCode.", null)
        }
        if (release.flavor != edition.value) {
            throw UpdateException(
                "Published release flavor does not match the selected app edition.",
                null,
            )
        }
        if (release.track != track.id) {
            throw UpdateException(
                "Published release track does not match the selected update track.",
                null,
            )
        }
        release
    } catch (exception: Exception) {
        Logger.report(endpoint.toString(), "update_release", "AppReleaseParser", exception)
        if (exception is IOException) {
            throw UpdateException("Update check failed.", exception)
        }
        throw exception
    }

    // The same version still counts as an update when it belongs to another edition.
    val isDifferentEdition = edition != AppEdition.installed()

    return when {
        // With current code 42, a release at 41 gives NoUpdate, 42 gives NoUpdate unless the
        // edition differs, and 43 gives UpdateAvailable.
        parsedRelease.versionCode < currentVersionCode -> NoUpdate
        parsedRelease.versionCode == currentVersionCode && !isDifferentEdition -> NoUpdate
        else -> UpdateAvailable(parsedRelease)
    }
}
