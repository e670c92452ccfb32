/*
 * Handles a toggle row's flip by selecting that row in the settings pane.
 */
package unnamed;

/** A toggle row's switch was flipped (kind 1: a settings row); the row's action flips the setting. */
public final class CheckboxToggle {
    public final int kind;
    public final SettingsPane pane;

    public CheckboxToggle(int kind, SettingsPane pane) {
        this.kind = kind;
        this.pane = pane;
    }

    /**
     * The index goes in as the section index with no option, as ClickListener does for detail
     * rows; kind is never consulted.
     */
    public void onToggle(int index) {
        pane.selectSection(index, null);
    }
}
