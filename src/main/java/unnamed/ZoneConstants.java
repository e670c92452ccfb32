/*
 * A single constant, UTC, so times written with it carry a zero offset.
 */
package unnamed;

import java.time.ZoneOffset;

/** The offset telemetry times are written in. */
public final class ZoneConstants {
    public static final ZoneOffset DEFAULT_OFFSET = ZoneOffset.UTC;

    private ZoneConstants() {
    }
}
