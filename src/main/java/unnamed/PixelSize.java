/*
 * Holds a strictly positive pixel count, compared and hashed by value and printed as the bare
 * number.
 */
package unnamed;

public final class PixelSize extends ObjectsUtil {
    public final int px;

    public PixelSize(int px) {
        this.px = px;
        // Zero or a negative px goes to Preconditions.fail, and throw null stops construction if
        // that call returns.
        if (px > 0) {
        } else {
            Preconditions.fail("px must be > 0.");
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PixelSize) && this.px == ((PixelSize) obj).px;
    }

    public final int hashCode() {
        return this.px;
    }

    public final String toString() {
        return String.valueOf(this.px);
    }
}
