/*
 * Holds an immutable playback position and range end, plus an optional wall-clock time, and
 * compares by value.
 */
package unnamed;

import java.util.Objects;

/** Where playback is inside the seekable range: the position and the range length from its start, and the wall-clock time of the position for live windows. */
public final class PlaybackWindow {
    public final long positionMs;
    public final long endMs;
    public final Long positionEpochMs;

    public PlaybackWindow(long positionMs, long endMs, Long positionEpochMs) {
        this.positionMs = positionMs;
        this.endMs = endMs;
        this.positionEpochMs = positionEpochMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackWindow)) {
            return false;
        }
        PlaybackWindow other = (PlaybackWindow) obj;
        // positionEpochMs is nullable, so Objects.equals treats two null times as equal. hashCode
        // hashes the same three fields, which keeps equal windows hashing alike.
        return positionMs == other.positionMs
                && endMs == other.endMs
                && Objects.equals(positionEpochMs, other.positionEpochMs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(positionMs, endMs, positionEpochMs);
    }

    @Override
    public String toString() {
        return "PlaybackWindow(" + "positionMs=" + positionMs + ", " + "endMs=" + endMs + ", " + "positionEpochMs=" + positionEpochMs + ")";
    }
}
