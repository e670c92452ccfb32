// Stand-in for the time-zone holder of the renamed build's date helpers: UTC, as the telemetry envelope reads it.
package unnamed;

import java.time.ZoneOffset;

public final class ObjectsUtil2 {
    public static final ZoneOffset ZONE = ZoneOffset.UTC;

    private ObjectsUtil2() {
    }
}
