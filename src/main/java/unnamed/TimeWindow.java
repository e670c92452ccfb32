/*
 * Holds a start and end time as given, with no ordering check; UNSET puts one fixed value at both
 * ends.
 */
package unnamed;

public final class TimeWindow {
    public static final TimeWindow UNSET = new TimeWindow(-9223372036854775807L, -9223372036854775807L);
    public final long endUs;
    public final long startUs;

    public TimeWindow(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
