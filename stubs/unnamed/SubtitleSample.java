// Stand-in for Media3 SubtitleExtractor's Sample: a cue group's start time and its encoded cues,
// ordered by time.
package unnamed;

public final class SubtitleSample implements Comparable<SubtitleSample> {
    public final long timeUs;
    public final byte[] data;

    public SubtitleSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }

    @Override
    public int compareTo(SubtitleSample other) {
        return Long.compare(timeUs, other.timeUs);
    }
}
