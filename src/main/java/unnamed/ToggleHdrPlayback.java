/*
 * A stateless singleton marker for the HDR playback setting.
 */
package unnamed;

/** Switches HDR playback. */
public final class ToggleHdrPlayback implements ToggleAction {
    public static final ToggleHdrPlayback INSTANCE = new ToggleHdrPlayback();

    private ToggleHdrPlayback() {
    }
}
