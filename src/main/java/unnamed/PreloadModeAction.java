/*
 * An action carrying one ChannelNavMode, equal to another exactly when the modes match.
 */
package unnamed;

import java.util.Objects;

/** A settings row that picks this ChannelNavMode value. */
public final class PreloadModeAction implements Action {
    public final ChannelNavMode mode;

    public PreloadModeAction(ChannelNavMode mode) {
        // Calling getClass on a null mode throws NullPointerException, so a null mode fails at
        // construction.
        mode.getClass();
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PreloadModeAction && (((PreloadModeAction) o).mode == mode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mode);
    }

    @Override
    public String toString() {
        return "PreloadModeAction(mode=" + mode + ")";
    }
}
