/*
 * Decoder kinds, each carrying a lowercase text label.
 */
package unnamed;

public enum DecoderType {
    HARDWARE("hardware"),
    SOFTWARE("software"),
    UNKNOWN("unknown");

    public final String label;

    private DecoderType(String str) {
        this.label = str;
    }
}
