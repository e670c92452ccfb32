/*
 * Time-indexed source offering segment lookup by time, the current time, two-argument time
 * arithmetic, unit conversions, and a seekable flag.
 */
package unnamed;

public interface TimelineSource {
    TimeRange getSegment(long j);

    long getCurrentTime();

    long mapRange(long j, long j2);

    long clampRange(long j, long j2);

    long offsetBy(long j, long j2);

    long wrapAround(long j, long j2);

    long scale(long j, long j2);

    long toFrames(long j);

    long toMillis(long j);

    boolean isSeekable();
}
