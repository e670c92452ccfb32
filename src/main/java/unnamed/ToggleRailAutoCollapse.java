/*
 * A singleton marker for the rail setting; callers tell it apart from other rows by identity.
 */
package unnamed;

/** Switches the rail collapsing on its own. */
public final class ToggleRailAutoCollapse implements ToggleAction {
    public static final ToggleRailAutoCollapse INSTANCE = new ToggleRailAutoCollapse();

    private ToggleRailAutoCollapse() {
    }
}
