/*
 * A closed set of check outcomes, so a when over it needs no else branch; only UpdateAvailable
 * carries data, the release it found.
 */
package unnamed

/** The outcome of checkForUpdate. */
sealed class UpdateCheckResult

/** The service has no release for the edition and track. */
object NoRelease : UpdateCheckResult()

/** The published release is not newer than the installed one. */
object NoUpdate : UpdateCheckResult()

class UpdateAvailable(@JvmField val release: ReleaseInfo) : UpdateCheckResult()
