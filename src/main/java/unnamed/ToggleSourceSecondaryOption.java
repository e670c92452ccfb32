/*
 * A singleton marker for the source form's second switch; like the first, it is compared by
 * identity with INSTANCE.
 */
package unnamed;

/** The source form's switch for refreshing the source on its own. */
public final class ToggleSourceSecondaryOption implements ToggleAction {
    public static final ToggleSourceSecondaryOption INSTANCE = new ToggleSourceSecondaryOption();

    private ToggleSourceSecondaryOption() {
    }
}
