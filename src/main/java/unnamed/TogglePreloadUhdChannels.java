/*
 * A singleton marker for the UHD preload setting, which is separate from ToggleHandler's callback
 * object.
 */
package unnamed;

/** Switches preloading of UHD channels. */
public final class TogglePreloadUhdChannels implements ToggleAction {
    public static final TogglePreloadUhdChannels INSTANCE = new TogglePreloadUhdChannels();

    private TogglePreloadUhdChannels() {
    }
}
