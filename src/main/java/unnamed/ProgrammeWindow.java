/*
 * Bundles a programme list with a current and a next GuideProgramme and compares all three by
 * value.
 */
package unnamed;

import java.util.Objects;

public final class ProgrammeWindow {
    /**
     * A raw List compared with List.equals, so element order matters, and mutating the list after
     * construction changes both equality and hash.
     */
    public final java.util.List programmes;
    public final GuideProgramme current;
    public final GuideProgramme next;

    public ProgrammeWindow(java.util.List programmes, GuideProgramme current, GuideProgramme next) {
        this.programmes = programmes;
        this.current = current;
        this.next = next;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgrammeWindow)) {
            return false;
        }
        ProgrammeWindow other = (ProgrammeWindow) obj;
        // Objects.equals lets current or next be null, so two windows that both lack a next can
        // still compare equal.
        return Objects.equals(programmes, other.programmes)
                && Objects.equals(current, other.current)
                && Objects.equals(next, other.next);
    }

    @Override
    public int hashCode() {
        return Objects.hash(programmes, current, next);
    }

    @Override
    public String toString() {
        // Prints the whole programme list, so a long window gives a long string.
        return "ProgrammeWindow(" + "programmes=" + programmes + ", " + "current=" + current + ", " + "next=" + next + ")";
    }
}
