/*
 * Example: a 16 sp text becomes 14 sp on SMALL and 18 sp on LARGE.
 */
package unnamed;

/**
 * The app font size, stored as "small", "medium" or "large"; offset is added to the text sizes in sp.
 */
public enum FontSize {
    SMALL(-2),
    MEDIUM(0),
    LARGE(2);

    public final int offset;

    FontSize(int offset) {
        this.offset = offset;
    }
}
