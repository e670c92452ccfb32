/*
 * Popup row data. A null value throws through getClass at construction, and a null label is stored
 * as the empty string, so a row never shows null.
 */
package unnamed;

/** One row of a choice popup: the value handed back when it is picked, its label, and whether it is the current one. */
public final class ChoiceItem {
    public final String value;
    public final String label;
    public final boolean selected;

    public ChoiceItem(String value, String label, boolean selected) {
        value.getClass();
        this.value = value;
        this.label = label != null ? label : "";
        this.selected = selected;
    }
}
