/*
 * A settings action carrying one Protocol, equal to another only when both hold the same Protocol
 * instance.
 */
package unnamed;

import java.util.Objects;

/** A settings row that picks this Protocol value. */
public final class RtspModeAction implements Action {
    public final Protocol mode;

    public RtspModeAction(Protocol mode) {
        // Throws NullPointerException for a null mode, so mode is never null.
        mode.getClass();
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RtspModeAction && (((RtspModeAction) o).mode == mode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mode);
    }

    @Override
    public String toString() {
        return "RtspModeAction(mode=" + mode + ")";
    }
}
