/*
 * Action value naming a home section to select; it rejects null, compares by identity and hashes
 * by the section.
 */
package unnamed;

public final class SelectHomeItem implements Action {
    public final SectionKind item;

    public SelectHomeItem(SectionKind item) {
        item.getClass();
        this.item = item;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SelectHomeItem) && this.item == ((SelectHomeItem) obj).item;
    }

    public final int hashCode() {
        return this.item.hashCode();
    }

    public final String toString() {
        return "SelectHomeItem(item=" + this.item + ")";
    }
}
