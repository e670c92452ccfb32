/*
 * An action value holding a delay in milliseconds as a boxed Long, which may be null; equals,
 * hashCode and toString all follow that value, and two null delays compare equal.
 */
package unnamed;

import java.util.Objects;

/** Picks the playback start delay. */
public final class SetStartDelay implements Action {
    public final Long delayMs;

    public SetStartDelay(Long delayMs) {
        this.delayMs = delayMs;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetStartDelay && Objects.equals(delayMs, ((SetStartDelay) o).delayMs);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(delayMs);
    }

    @Override
    public String toString() {
        return "SetStartDelay(delayMs=" + delayMs + ")";
    }
}
