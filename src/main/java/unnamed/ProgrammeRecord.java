/*
 * An immutable programme with a title and zoned start and stop times, compared by value.
 */
package unnamed;

import java.util.Objects;

public final class ProgrammeRecord {
    public final String title;
    public final java.time.ZonedDateTime start;
    public final java.time.ZonedDateTime stop;

    public ProgrammeRecord(String title, java.time.ZonedDateTime start, java.time.ZonedDateTime stop) {
        this.title = title;
        this.start = start;
        this.stop = stop;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgrammeRecord)) {
            return false;
        }
        ProgrammeRecord other = (ProgrammeRecord) obj;
        // ZonedDateTime.equals also compares offset and zone, so the same instant expressed in two
        // zones makes the records unequal.
        return Objects.equals(title, other.title)
                && Objects.equals(start, other.start)
                && Objects.equals(stop, other.stop);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, start, stop);
    }

    @Override
    public String toString() {
        return "ProgrammeRecord(" + "title=" + title + ", " + "start=" + start + ", " + "stop=" + stop + ")";
    }
}
