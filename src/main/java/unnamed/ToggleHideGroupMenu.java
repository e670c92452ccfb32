/*
 * A singleton marker for the group-menu setting; the private constructor keeps INSTANCE unique.
 */
package unnamed;

/** Switches hiding the group menu. */
public final class ToggleHideGroupMenu implements ToggleAction {
    public static final ToggleHideGroupMenu INSTANCE = new ToggleHideGroupMenu();

    private ToggleHideGroupMenu() {
    }
}
