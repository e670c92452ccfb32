/*
 * An immutable guide entry whose channel id, start, stop and title are all plain strings compared
 * by value.
 */
package unnamed;

import java.util.Objects;

public final class ProgrammeEntry {
    public final String channelId;
    /**
     * start and stop stay raw text, so two entries for the same time written in different formats
     * are unequal, and nothing checks that start comes before stop.
     */
    public final String start;
    public final String stop;
    public final String title;

    public ProgrammeEntry(String channelId, String start, String stop, String title) {
        this.channelId = channelId;
        this.start = start;
        this.stop = stop;
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgrammeEntry)) {
            return false;
        }
        ProgrammeEntry other = (ProgrammeEntry) obj;
        // All four fields decide equality, with null matching only null.
        return Objects.equals(channelId, other.channelId)
                && Objects.equals(start, other.start)
                && Objects.equals(stop, other.stop)
                && Objects.equals(title, other.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelId, start, stop, title);
    }

    @Override
    public String toString() {
        return "ProgrammeEntry(" + "channelId=" + channelId + ", " + "start=" + start + ", " + "stop=" + stop + ", " + "title=" + title + ")";
    }
}
