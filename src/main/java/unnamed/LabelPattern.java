/*
 * Holds a label together with the TextPattern that finds it; it has no behaviour of its own.
 */
package unnamed;

/** A label and the pattern that finds it in a channel or line name, e.g. "4K" for "4 k". */
public final class LabelPattern {
    public final String label;
    public final TextPattern regex;

    public LabelPattern(String label, TextPattern regex) {
        this.label = label;
        this.regex = regex;
    }
}
