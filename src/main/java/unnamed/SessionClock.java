package unnamed;

import java.time.ZoneId;
import java.time.ZonedDateTime;

/** The wall clock of a player session, in the zone the guide is shown in. */
public final class SessionClock implements TimeSupplier {
    public final ZoneId zone;

    public SessionClock(ZoneId zone) {
        this.zone = zone;
    }

    public ZonedDateTime now() {
        return ZonedDateTime.now(zone);
    }

    @Override
    public Object get() {
        return now();
    }
}
