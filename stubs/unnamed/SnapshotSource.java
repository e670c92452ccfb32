// The installation's identity as the crash handler holds it for its crash snapshots: the same
// InstallInfo (a random id and when the app was first installed).
package unnamed;

public final class SnapshotSource extends InstallInfo {
    public SnapshotSource(String installationId, String firstInstallAt) {
        super(installationId, firstInstallAt);
    }
}
