/*
 * Holds the two strings as given, without checks: either may be null, and firstInstallAt stays
 * text and is never parsed here.
 */
package unnamed;

/** This installation's identity as telemetry reports it: a random id and when the app was first installed. */
public class InstallInfo {
    public final String installationId;
    public final String firstInstallAt;

    public InstallInfo(String installationId, String firstInstallAt) {
        this.installationId = installationId;
        this.firstInstallAt = firstInstallAt;
    }
}
