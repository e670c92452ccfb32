// Stand-in for Media3's DASH RangedUri (a byte range of a resource resolved against a base URL),
// as the renamed build calls it; startMs is the range start and endMs its length (-1: to the end).
// DEFAULT is the open range from 0, which the RTSP client starts a play range from.
package unnamed;

/**
 * Only holds and compares its fields here; Media3's RangedUri also resolves against a base URI and
 * merges adjacent ranges.
 */
public final class TimeRange {
    public static final TimeRange DEFAULT = new TimeRange(0L, -1L, null);

    public final long startMs;
    public final long endMs;
    public final String baseUrl;

    public TimeRange(long startMs, long endMs, String baseUrl) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TimeRange)) {
            return false;
        }
        TimeRange t = (TimeRange) o;
        return startMs == t.startMs && endMs == t.endMs && baseUrl.equals(t.baseUrl);
    }

    @Override
    public int hashCode() {
        return (int) (startMs * 31 + endMs) * 31 + baseUrl.hashCode();
    }
}
