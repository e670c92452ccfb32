// Stand-in for Media3's SeekMap (androidx.media3.extractor), as the renamed build calls it.
package unnamed;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekTargets getSeekPoints(long timeUs);

    default boolean isLive() {
        return false;
    }

    /** False while the map still grows, as for a stream whose end is not known yet. */
    default boolean isComplete() {
        return true;
    }
}
