/*
 * Immutable snapshot of a player's current source, fallback source and overlay, compared by value
 * across all three fields.
 */
package unnamed;

import java.util.Objects;

public final class SourceState {
    public final ResolvedSource currentSource;
    public final ResolvedSource fallbackSource;
    public final OverlayState overlay;

    public SourceState(ResolvedSource currentSource, ResolvedSource fallbackSource, OverlayState overlay) {
        this.currentSource = currentSource;
        this.fallbackSource = fallbackSource;
        this.overlay = overlay;
    }

    /** Bits 1, 2 and 4 of mask keep currentSource, fallbackSource and overlay from state. */
    public static SourceState copy(SourceState state, ResolvedSource currentSource, ResolvedSource fallbackSource,
            OverlayState overlay, int mask) {
        // Each set mask bit keeps that field from state, and each clear bit takes the argument.
        // Mask 5 (bits 1 and 4) keeps currentSource and overlay and uses the given fallbackSource.
        // Mask 0 uses all three arguments, and mask 7 copies state whole. Bits above 4 are
        // ignored.
        return new SourceState((mask & 1) != 0 ? state.currentSource : currentSource,
                (mask & 2) != 0 ? state.fallbackSource : fallbackSource, (mask & 4) != 0 ? state.overlay : overlay);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceState)) {
            return false;
        }
        SourceState other = (SourceState) obj;
        // The comparisons are null-safe, so a state with no fallback source equals another state
        // with none.
        return Objects.equals(currentSource, other.currentSource)
                && Objects.equals(fallbackSource, other.fallbackSource)
                && Objects.equals(overlay, other.overlay);
    }

    @Override
    public int hashCode() {
        return Objects.hash(currentSource, fallbackSource, overlay);
    }

    @Override
    public String toString() {
        return "SourceState(" + "currentSource=" + currentSource + ", " + "fallbackSource=" + fallbackSource + ", " + "overlay=" + overlay + ")";
    }
}
