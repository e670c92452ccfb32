// Stand-in for Media3's SeekMap.Unseekable, as the renamed build calls it: every seek goes to
// the start of the stream.
package unnamed;

public final class UnseekableMap implements SeekIndex {
    public final long durationUs;
    public final SeekTargets startPoints;

    public UnseekableMap(long durationUs) {
        this(durationUs, 0L);
    }

    public UnseekableMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPoints = new SeekTargets(startPosition == 0L ? SeekTarget.START : new SeekTarget(0L, startPosition));
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekTargets getSeekPoints(long timeUs) {
        return startPoints;
    }
}
