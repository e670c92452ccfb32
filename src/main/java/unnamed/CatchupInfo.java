/*
 * The two constructors fill disjoint field sets: one sets the four default fields and leaves the
 * window empty, and the other sets the window and nulls the defaults. equals, hashCode and
 * toString cover all seven fields. The class is not final, and CatchupState extends it to reuse
 * the window fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Catch-up data in two uses: a playlist's catch-up defaults (days, source, type, replace) that
 * each channel inherits, and a catch-up position window of a playing entry (startMs, endMs and the
 * wall-clock anchorMs of startMs).
 */
public class CatchupInfo implements LoadedRecord {
    public final Integer days;
    public final String source;
    public final String type;
    public final String replace;
    public final long startMs;
    public final long endMs;
    public final Long anchorMs;

    public CatchupInfo(Integer days, String source, String type, String replace) {
        this.days = days;
        this.source = source;
        this.type = type;
        this.replace = replace;
        // The window fields get 0, 0 and null here, so a defaults record whose four fields are all
        // null equals the window record CatchupInfo(0, 0, null).
        this.startMs = 0L;
        this.endMs = 0L;
        this.anchorMs = null;
    }

    public CatchupInfo(long startMs, long endMs, Long anchorMs) {
        // The defaults are null here, so a window record carries no catch-up defaults for a
        // channel to inherit.
        this.days = null;
        this.source = null;
        this.type = null;
        this.replace = null;
        this.startMs = startMs;
        this.endMs = endMs;
        this.anchorMs = anchorMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatchupInfo)) {
            return false;
        }
        CatchupInfo other = (CatchupInfo) obj;
        return Objects.equals(days, other.days) && Objects.equals(source, other.source)
                && Objects.equals(type, other.type) && Objects.equals(replace, other.replace)
                && startMs == other.startMs && endMs == other.endMs && Objects.equals(anchorMs, other.anchorMs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(days, source, type, replace, startMs, endMs, anchorMs);
    }

    @Override
    public String toString() {
        return "CatchupInfo(days=" + days + ", source=" + source + ", type=" + type + ", replace=" + replace
                + ", startMs=" + startMs + ", endMs=" + endMs + ", anchorMs=" + anchorMs + ")";
    }
}
