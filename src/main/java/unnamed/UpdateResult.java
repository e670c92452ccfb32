/*
 * Statuses posted to the host: DOWNLOADING before a download starts, and the last two through
 * installStatus.
 */
package unnamed;

/** The outcome of an update check or install, shown as a toast in this order. */
public enum UpdateResult {
    NO_UPDATE,
    NO_PUBLISHED_RELEASE,
    CHECK_FAILED,
    DOWNLOADING,
    INSTALL_PERMISSION_REQUIRED,
    INSTALL_FAILED
}
