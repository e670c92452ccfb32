/*
 * Extends SeekSource with a duration, a time-dependent offset and an index.
 */
package unnamed;

public interface PositionProvider extends SeekSource {
  long getDurationUs();

  long getOffsetUs(long nowUs);

  int getIndex();
}
