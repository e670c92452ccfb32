/*
 * Resolves one programme against a fixed now, with a template whose {start} and {end} become epoch
 * seconds. It checks that a finished programme within the 7-day window gets its URL, and that
 * running or older programmes get named failures.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import org.junit.Test;

/** Catch-up URLs are built only for finished programmes inside the source's catch-up window. */
public class CatchupUrlResolverTest {
    private static final ZonedDateTime NOW = ZonedDateTime.of(2026, 12, 15, 12, 0, 0, 0, ZoneOffset.UTC);
    private static final String TEMPLATE = "http://127.0.0.1/archive?start={start}&end={end}";

    private static CatchupResult resolve(ZonedDateTime start, ZonedDateTime stop) {
        // 7 is the catch-up window; the test refusing a programme 8 days back relies on it.
        CatchupSource source = new CatchupSource(TEMPLATE, null, 7, CatchupTemplateParser.detectTemplate(TEMPLATE), null);
        return CatchupUrlResolver.resolveCatchup(source, new GuideProgramme("News", start, stop), NOW,
                "http://127.0.0.1/live.ts");
    }

    @Test
    public void finishedProgrammeGetsItsArchiveUrl() {
        ZonedDateTime start = NOW.minusHours(2);
        ZonedDateTime stop = NOW.minusHours(1);
        assertEquals(new CatchupSuccess("http://127.0.0.1/archive?start=" + start.toEpochSecond() + "&end="
                + stop.toEpochSecond()), resolve(start, stop));
    }

    @Test
    public void runningOrTooOldProgrammesAreRefused() {
        assertEquals(new CatchupFailure("programme_is_in_future"), resolve(NOW.minusMinutes(10), NOW.plusMinutes(20)));
        // A programme that ended eight days before NOW falls outside the 7 given to the source.
        assertEquals(new CatchupFailure("programme_outside_catchup_window"), resolve(NOW.minusDays(8), NOW.minusDays(8).plusHours(1)));
    }
}
