// Stand-in for Media3's BinarySearchSeeker.DefaultSeekTimestampConverter (kind 2, the one the PS
// extractor uses): the target time of a seek is the time itself.
package unnamed;

public final class TimestampConverter {
    public final int kind;

    public TimestampConverter(int kind) {
        this.kind = kind;
    }

    public long timeUsToTargetTime(long timeUs) {
        return timeUs;
    }
}
