/*
 * A stateless singleton marker for the beta track setting; the private constructor keeps INSTANCE
 * the only one.
 */
package unnamed;

/** Switches the beta update track. */
public final class ToggleBetaTrack implements ToggleAction {
    public static final ToggleBetaTrack INSTANCE = new ToggleBetaTrack();

    private ToggleBetaTrack() {
    }
}
