// Stand-in for the fields of WorkManager's WorkSpec that constraint checks read, as the renamed build calls it.
package unnamed;

public class WorkEntry {
    public final String id;
    public final boolean requiresCharging;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    /** WorkManager's NetworkType ordinal: 0 not required, 1 connected, 2 unmetered, 3 not roaming, 4 metered. */
    public final int requiredNetworkType;

    public WorkEntry(String id, boolean requiresCharging, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, int requiredNetworkType) {
        this.id = id;
        this.requiresCharging = requiresCharging;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.requiredNetworkType = requiredNetworkType;
    }

    @Override
    public String toString() {
        return "{WorkSpec: " + id + "}";
    }
}
