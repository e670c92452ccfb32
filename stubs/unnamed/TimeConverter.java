// Stand-in for Media3's BinarySearchSeeker.SeekTimestampConverter, as the renamed build calls it.
package unnamed;

public interface TimeConverter {
    long toTargetIndex(long timeUs);
}
