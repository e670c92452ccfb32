// Stand-in for Media3's SeekPoint (androidx.media3.extractor), as the renamed build calls it.
package unnamed;

public final class SeekTarget {
    public static final SeekTarget START = new SeekTarget(0L, 0L);

    public final long timeUs;
    public final long position;

    public SeekTarget(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SeekTarget)) {
            return false;
        }
        SeekTarget other = (SeekTarget) obj;
        return timeUs == other.timeUs && position == other.position;
    }

    @Override
    public int hashCode() {
        return 31 * (int) timeUs + (int) position;
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }
}
