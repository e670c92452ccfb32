/*
 * Value for one group entry: key, label and selected flag, with equals and hashCode over all
 * three.
 */
package unnamed;

import java.util.Objects;

public final class GroupItem {
    public final String key;
    public final String label;
    public final boolean selected;

    public GroupItem(String key, String label, boolean selected) {
        this.key = key;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is enough since the class is final, and Objects.equals allows a null key or
        // label.
        if (!(obj instanceof GroupItem)) {
            return false;
        }
        GroupItem other = (GroupItem) obj;
        // Because selected is included, the same group with its flag flipped counts as a different
        // item.
        return Objects.equals(key, other.key)
                && Objects.equals(label, other.label)
                && selected == other.selected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, label, selected);
    }

    @Override
    public String toString() {
        return "GroupItem(" + "key=" + key + ", " + "label=" + label + ", " + "selected=" + selected + ")";
    }
}
