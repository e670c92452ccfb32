/*
 * A singleton marker for the compact-menu setting; the private constructor makes INSTANCE the only
 * value.
 */
package unnamed;

/** Switches the compact menu. */
public final class ToggleCompactMenuMode implements ToggleAction {
    public static final ToggleCompactMenuMode INSTANCE = new ToggleCompactMenuMode();

    private ToggleCompactMenuMode() {
    }
}
