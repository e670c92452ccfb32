/*
 * An immutable width and height pair compared by value.
 */
package unnamed;

/** A measured video size in pixels. */
public final class ProgramFilter {
    public final int width;
    public final int height;

    public ProgramFilter(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProgramFilter && ((ProgramFilter) o).width == width && ((ProgramFilter) o).height == height;
    }

    @Override
    public int hashCode() {
        // For 1920 by 1080 this is 1920 * 31 + 1080 = 60600; swapping the sides gives a different
        // hash.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "ProgramFilter(width=" + width + ", height=" + height + ")";
    }
}
