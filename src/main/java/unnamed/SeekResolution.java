package unnamed;

import java.util.Objects;

/** Start the catch-up entry by seeking to positionMs in the stream's timeline. */
public final class SeekResolution implements CatchupResolution {
    public final long positionMs;

    public SeekResolution(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SeekResolution && ((SeekResolution) obj).positionMs == positionMs;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(positionMs);
    }

    @Override
    public String toString() {
        return "SeekResolution(positionMs=" + positionMs + ")";
    }
}
