/*
 * An immutable settings row that SettingsModels builds and the pane reads. The constructor fills
 * defaults: a null type becomes ACTION, null options an empty list, and the mask bits can force
 * enabled on and busy off. isSelectable decides whether a row takes focus, and
 * SettingsModels.resolveSectionIndex uses it to skip rows; isAvailable says whether any click
 * handler is attached.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One row of a settings page: id, title, detail line, value shown at the end, its kind, what a
 * click does (an Action, or a text InputTarget to edit), whether it is enabled or busy, scan
 * counts to show, an inline choice group, the checked state of a toggle or radio row, and the
 * options an item index moves through.
 */
public final class SettingsItem {
    public final String id;
    public final String title;
    public final String detail;
    public final String value;
    public final String badge;
    public final ItemType type;
    public final Action action;
    public final InputTarget inputTarget;
    public final boolean enabled;
    public final boolean busy;
    public final ScanCounts counts;
    public final ChoiceGroup choiceGroup;
    public final Boolean checked;
    public final List options;

    /**
     * The mask marks arguments left at their defaults, by the row's declared parameter positions:
     * bit 11 leaves the row enabled whatever enabled says, bit 12 leaves it not busy.
     */
    public SettingsItem(String id, String title, String detail, String value, String badge, ItemType type,
            Action action, InputTarget inputTarget, boolean enabled, boolean busy, ScanCounts counts,
            ChoiceGroup choiceGroup, Boolean checked, List options, int mask) {
        // getClass on a null id or title throws NullPointerException, so both are required.
        id.getClass();
        title.getClass();
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.value = value;
        this.badge = badge;
        this.type = type != null ? type : ItemType.ACTION;
        this.action = action;
        this.inputTarget = inputTarget;
        // With both mask bits set the passed flags are ignored: enabled false still yields true,
        // and busy true still yields false.
        this.enabled = (mask & 0x800) != 0 || enabled;
        this.busy = (mask & 0x1000) == 0 && busy;
        this.counts = counts;
        this.choiceGroup = choiceGroup;
        this.checked = checked;
        this.options = options != null ? options : Collections.emptyList();
    }

    /** Rows that only inform, or are busy, take no focus. */
    public boolean isSelectable() {
        return type != ItemType.INFO && !busy;
    }

    /** Whether a click has anything to do. */
    public boolean isAvailable() {
        // Theme and font rows carry no action and count as available through their choice group
        // alone.
        return action != null || inputTarget != null || choiceGroup != null;
    }
}
