// The keys of the uncaught-exception line that CrashReportHandler writes to the log.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TelemetryKeys {
    public static final Set ALL = Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList(
            "event", "thread", "throwable", "isOom", "message", "heapUsedBytes", "heapAvailableBytes",
            "heapMaxBytes", "lastPlayback")));

    private TelemetryKeys() {
    }
}
