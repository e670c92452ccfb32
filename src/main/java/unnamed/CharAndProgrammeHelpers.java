/*
 * Holds character helpers and an EPG lookup. findProgrammeWindow sorts a copy of a channel's
 * programmes by start and scans it once, returning the sorted list together with the programme on
 * air and the one after it.
 */
package unnamed;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CharAndProgrammeHelpers {
    private CharAndProgrammeHelpers() {
    }

    /** Kotlin's Char.isWhitespace. */
    public static boolean isWhitespace(char ch) {
        // Accepts both the JDK's whitespace test and Unicode space characters, so a no-break space
        // counts too.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * Orders a channel's programmes by start and finds the one on air at now (start <= now < stop)
     * and the first one starting at or after the current one's stop, or after now when nothing is on.
     */
    public static ProgrammeWindow findProgrammeWindow(List entries, ZonedDateTime now) {
        // Sorting a copy leaves the caller's list in its order. Every entry must be a
        // GuideProgramme with non-null times, or the cast or the comparator throws.
        ArrayList sorted = new ArrayList(entries);
        sorted.sort(Comparator.comparing((Object entry) -> ((GuideProgramme) entry).startAt));
        GuideProgramme current = null;
        GuideProgramme next = null;
        for (Object item : sorted) {
            GuideProgramme entry = (GuideProgramme) item;
            if (current == null && !entry.startAt.isAfter(now) && entry.stopAt.isAfter(now)) {
                current = entry;
                continue;
            }
            ZonedDateTime after = current != null ? current.stopAt : now;
            // Example: at 10:30 with A 10:00-11:00, B 10:45-11:15 and C 11:00-12:00, current is A.
            // B is skipped because it starts before 11:00, and C becomes next. An empty list gives
            // both null.
            if (next == null && !entry.startAt.isBefore(after) && (current != null || entry.startAt.isAfter(now))) {
                next = entry;
                break;
            }
        }
        return new ProgrammeWindow(sorted, current, next);
    }
}
