/*
 * Holds a SubtitleCue with a start and an end time as longs; it does not check that the start
 * comes before the end.
 */
package unnamed;

public final class SourceTimeRange {
    public final SubtitleCue source;
    public final long startTime;
    public final long endTime;

    public SourceTimeRange(SubtitleCue source, long startTime, long endTime) {
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
