/*
 * Serves as the per-match callback of a regex replacement. Group 1 picks the start or the end,
 * group 2 is the pattern, and the formatted instant in the zone replaces the match. Failure is
 * reported through the shared missing holder rather than thrown. One bad placeholder therefore
 * yields an empty string, and the caller can reject the template afterwards.
 */
package unnamed;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Fills one "{(b)FORMAT}" or "{(e)FORMAT}" catch-up placeholder with the programme's start (b) or
 * end (e) in the given zone, FORMAT being a DateTimeFormatter pattern such as yyyyMMddHHmmss. A
 * pattern that cannot be used sets the missing flag, which fails the whole template.
 */
public final class PlaceholderReplacer implements ActionCallback {
    public final GuideProgramme programme;
    public final BooleanHolder missing;
    public final ZoneId zone;
    public final int kind;

    public PlaceholderReplacer(GuideProgramme programme, BooleanHolder missing, ZoneId zone, int kind) {
        this.programme = programme;
        this.missing = missing;
        this.zone = zone;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        RegexMatcher match = (RegexMatcher) arg;
        String which = match.matcher.group(1);
        String format = match.matcher.group(2);
        // Any group 1 value other than b takes the end time, so e and any unexpected letter behave
        // alike.
        ZonedDateTime time = "b".equals(which) ? programme.startAt : programme.stopAt;
        try {
            // withZoneSameInstant keeps the moment and changes only the wall clock. For example,
            // 12:00 in UTC shown in a UTC+8 zone formats as 20:00.
            return time.withZoneSameInstant(zone).format(DateTimeFormatter.ofPattern(format));
        } catch (RuntimeException e) {
            missing.flag = true;
            return "";
        }
    }
}
