/*
 * Stores both Instants as given. The constructor neither orders them nor checks them for null.
 */
package unnamed;

import java.time.Instant;

/**
 * A span of time from start to end, used to pick the programmes a guide keeps.
 */
public final class InstantRange {
    public final Instant start;
    public final Instant end;

    public InstantRange(Instant start, Instant end) {
        this.start = start;
        this.end = end;
    }
}
