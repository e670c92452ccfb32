/*
 * Immutable rectangle for the clock overlay, given by its left and top position plus width and
 * height. Equality compares each field, the hash covers all four ints, and toString prints each
 * field by name.
 */
package unnamed;

public final class ClockOverlayFrame {
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public ClockOverlayFrame(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ClockOverlayFrame)) return false;
        ClockOverlayFrame that = (ClockOverlayFrame) obj;
        if (this.left != that.left) return false;
        if (this.top != that.top) return false;
        if (this.width != that.width) return false;
        if (this.height != that.height) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four ints with multiplier 31 in order; (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4
        // = 31810.
        return (((this.left * 31) + this.top) * 31 + this.width) * 31 + this.height;
    }

    @Override
    public final String toString() {
        // The printed label is ClockOverlayContentFrame rather than the class name.
        StringBuilder sb = new StringBuilder("ClockOverlayContentFrame(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
