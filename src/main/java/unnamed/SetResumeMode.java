/*
 * An Action that carries a resume mode name. equals and hashCode use Objects on the one field, so
 * null is allowed and matches only null, and toString prints SetResumeMode(mode=...).
 */
package unnamed;

import java.util.Objects;

/** Picks the playback resume setting (by name). */
public final class SetResumeMode implements Action {
    public final String mode;

    public SetResumeMode(String mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetResumeMode && Objects.equals(mode, ((SetResumeMode) o).mode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mode);
    }

    @Override
    public String toString() {
        return "SetResumeMode(mode=" + mode + ")";
    }
}
