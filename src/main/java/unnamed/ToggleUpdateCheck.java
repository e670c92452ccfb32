/*
 * A stateless singleton marker for the automatic update-check setting.
 */
package unnamed;

/** Switches the automatic update check. */
public final class ToggleUpdateCheck implements ToggleAction {
    public static final ToggleUpdateCheck INSTANCE = new ToggleUpdateCheck();

    private ToggleUpdateCheck() {
    }
}
