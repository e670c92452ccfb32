/*
 * Routes an item click to the settings pane by the listener's kind. Navigation clicks become a
 * SelectHomeItem action; the others select a section and, for options, a choice within it.
 */
package unnamed;

/**
 * Clicks in the settings lists, by kind: 0 a nav entry (its section opens), 1 a detail row,
 * 2 an option of the current row, 3 a key-binding row.
 */
public final class ClickListener {
    public final SettingsPane pane;
    public final int kind;

    public ClickListener(SettingsPane pane, int kind) {
        this.pane = pane;
        this.kind = kind;
    }

    public void onItem(int index) {
        SettingsPane pane = this.pane;
        switch (kind) {
            case 0: {
                // getOrNull turns an out-of-range index into null, so a stale click does nothing,
                // and so does a click on a pane without onActionRequested.
                NavItem item = (NavItem) ListUtils.getOrNull(index, pane.navItems);
                ActionCallback callback = pane.onActionRequested;
                if (item != null && callback != null) {
                    callback.invoke(new SelectHomeItem(item.section));
                }
                break;
            }
            case 2:
                // The current section stays, and the index picks the option within it.
                pane.selectSection(pane.state.sectionIndex, index);
                break;
            default:
                pane.selectSection(index, null);
                break;
        }
    }
}
