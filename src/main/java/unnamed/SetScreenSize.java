/*
 * An action value carrying the chosen FontSize; two instances are equal when their sizes match,
 * null included, so their hashes match too.
 */
package unnamed;

/** Sets the app font size. */
public final class SetScreenSize implements Action {
    public final FontSize size;

    public SetScreenSize(FontSize size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetScreenSize && java.util.Objects.equals(size, ((SetScreenSize) o).size);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(size);
    }
}
