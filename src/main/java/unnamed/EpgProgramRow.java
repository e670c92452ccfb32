/*
 * A value holder for one stored programme row. All six fields are final and set once by the
 * constructor. equals, hashCode and toString cover exactly the same six fields, so two rows built
 * from equal values can replace each other as map keys or set members.
 */
package unnamed;

import java.util.Objects;

/** A row of programme_entries: one programme of a channel's guide, times in epoch milliseconds. */
public class EpgProgramRow {
    public final String ownerSourceId;
    public final String channelId;
    public final int position;
    public final String title;
    public final long startMs;
    public final long endMs;

    public EpgProgramRow(String ownerSourceId, String channelId, int position, String title, long startMs, long endMs) {
        this.ownerSourceId = ownerSourceId;
        this.channelId = channelId;
        this.position = position;
        this.title = title;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain EpgProgramRow, even with the same fields.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        EpgProgramRow other = (EpgProgramRow) obj;
        return Objects.equals(ownerSourceId, other.ownerSourceId)
                && Objects.equals(channelId, other.channelId)
                && position == other.position
                && Objects.equals(title, other.title)
                && startMs == other.startMs
                && endMs == other.endMs;
    }

    @Override
    public int hashCode() {
        // hashCode hashes the same fields that equals compares, which keeps the two consistent.
        // The longs and the int are boxed for Objects.hash.
        return Objects.hash(ownerSourceId, channelId, position, title, startMs, endMs);
    }

    @Override
    public String toString() {
        // A null id or title prints as the text null.
        return "EpgProgramRow(" + "ownerSourceId=" + ownerSourceId + ", channelId=" + channelId + ", position=" + position + ", title=" + title + ", startMs=" + startMs + ", endMs=" + endMs + ")";
    }
}
