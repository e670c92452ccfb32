/*
 * One programme slot: a title with start and stop times that carry their zone; equals and hashCode
 * use all three fields.
 */
package unnamed;

import java.time.ZonedDateTime;

public final class GuideProgramme {
    public final String title;
    public final ZonedDateTime startAt;
    public final ZonedDateTime stopAt;

    /**
     * startAt and stopAt must be non-null. The title may be null for equals, but hashCode
     * dereferences it.
     */
    public GuideProgramme(String str, ZonedDateTime zonedDateTime, ZonedDateTime zonedDateTime2) {
        this.title = str;
        this.startAt = zonedDateTime;
        this.stopAt = zonedDateTime2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuideProgramme)) {
            return false;
        }
        GuideProgramme programmeEntry2 = (GuideProgramme) obj;
        // ZonedDateTime.equals also compares the zone, so the same instant in two zones is
        // unequal.
        if (!ObjectsUtil.equal(this.title, programmeEntry2.title) || !this.startAt.equals(programmeEntry2.startAt) || !this.stopAt.equals(programmeEntry2.stopAt)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes (title*31 + start)*31 + stop, the usual 31-based fold, so equal programmes hash
        // alike.
        return this.stopAt.hashCode() + ((this.startAt.hashCode() + (this.title.hashCode() * 31)) * 31);
    }

    public final String toString() {
        // The printed name is ProgrammeEntry rather than the class name, so logs show it under
        // that name.
        return "ProgrammeEntry(title=" + this.title + ", startAt=" + this.startAt + ", stopAt=" + this.stopAt + ")";
    }
}
