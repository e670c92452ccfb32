/*
 * An Action that carries a playback mode name. Equality uses Objects.equals on the name, so null
 * matches null, and toString prints it as SetPlaybackMode(mode=...).
 */
package unnamed;

import java.util.Objects;

/** Picks the playback mode setting (by name). */
public final class SetPlaybackMode implements Action {
    public final String mode;

    public SetPlaybackMode(String mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetPlaybackMode && Objects.equals(mode, ((SetPlaybackMode) o).mode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mode);
    }

    @Override
    public String toString() {
        return "SetPlaybackMode(mode=" + mode + ")";
    }
}
