/*
 * The immutable result of error resolution, set once in the constructor.
 */
package unnamed;

/**
 * What to do after a playback error: switched with the next source to open, or not switched
 * (every source failed) with the overlay to show and whether the failure is reported.
 */
public final class ResolveOutcome {
    /**
     * The class defines no equals, so two outcomes compare by identity.
     */
    public final ResolvedSource source;
    public final boolean switched;
    public final OverlayState overlay;
    public final boolean reportable;

    public ResolveOutcome(ResolvedSource source, boolean switched, OverlayState overlay, boolean reportable) {
        this.source = source;
        this.switched = switched;
        this.overlay = overlay;
        this.reportable = reportable;
    }
}
