/*
 * Holds the settings screen's focus and edit state as one immutable value: the focused pane, the
 * nav, section and item indices, and whether an item is being edited, with its text, setting key,
 * selection or key binding. A change builds a new instance, either through the constructor or
 * through copy, which mixes fields of an old state with new arguments. equals and hashCode cover
 * all nine fields, so a rebuilt state with the same values equals the old one.
 */
package unnamed;

import java.util.Objects;

/** Where the focus is in the settings screen and what is being edited there. */
public final class SettingsState {
    public final PaneMode pane;
    public final int navIndex;
    public final int sectionIndex;
    public final int itemIndex;
    public final boolean editing;
    public final String inputText;
    public final SettingKey settingKey;
    public final Object selection;
    public final KeyPress binding;

    public SettingsState(PaneMode pane, int navIndex, int sectionIndex, int itemIndex, boolean editing, String inputText, SettingKey settingKey, Object selection, KeyPress binding) {
        this.pane = pane;
        this.navIndex = navIndex;
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        this.editing = editing;
        this.inputText = inputText;
        this.settingKey = settingKey;
        this.selection = selection;
        this.binding = binding;
    }

    /** Each set bit of mask (bit 0 pane ... bit 8 binding) keeps that field of state. */
    public static SettingsState copy(SettingsState state, PaneMode pane, int navIndex, int sectionIndex, int itemIndex,
            boolean editing, String inputText, SettingKey settingKey, Object selection, KeyPress binding, int mask) {
        // Each field is chosen on its own: a set bit takes it from state, a clear bit from the
        // argument. With mask 509 (all nine bits but 2) only navIndex comes from the argument, so
        // copy(s, null, 3, 0, 0, false, null, null, null, null, 509) is s with navIndex 3. Mask 0
        // ignores state entirely, and mask 511 returns its values unchanged.
        return new SettingsState((mask & 1) != 0 ? state.pane : pane, (mask & 2) != 0 ? state.navIndex : navIndex,
                (mask & 4) != 0 ? state.sectionIndex : sectionIndex, (mask & 8) != 0 ? state.itemIndex : itemIndex,
                (mask & 16) != 0 ? state.editing : editing, (mask & 32) != 0 ? state.inputText : inputText,
                (mask & 64) != 0 ? state.settingKey : settingKey, (mask & 128) != 0 ? state.selection : selection,
                (mask & 256) != 0 ? state.binding : binding);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsState)) {
            return false;
        }
        SettingsState other = (SettingsState) obj;
        // Reference fields go through Objects.equals, so two nulls match; selection is compared by
        // its own equals because its type is open.
        return Objects.equals(pane, other.pane)
                && navIndex == other.navIndex
                && sectionIndex == other.sectionIndex
                && itemIndex == other.itemIndex
                && editing == other.editing
                && Objects.equals(inputText, other.inputText)
                && Objects.equals(settingKey, other.settingKey)
                && Objects.equals(selection, other.selection)
                && Objects.equals(binding, other.binding);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal states hash alike.
        return Objects.hash(pane, navIndex, sectionIndex, itemIndex, editing, inputText, settingKey, selection, binding);
    }

    @Override
    public String toString() {
        return "SettingsState(" + "pane=" + pane + ", " + "navIndex=" + navIndex + ", " + "sectionIndex=" + sectionIndex + ", " + "itemIndex=" + itemIndex + ", " + "editing=" + editing + ", " + "inputText=" + inputText + ", " + "settingKey=" + settingKey + ", " + "selection=" + selection + ", " + "binding=" + binding + ")";
    }
}
