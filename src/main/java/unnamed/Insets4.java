/*
 * Immutable left, top, right and bottom integer insets with value equality and conversion to the
 * platform Insets type.
 */
package unnamed;

import android.graphics.Insets;

public final class Insets4 {
    public static final Insets4 EMPTY = new Insets4(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets4(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * All-zero input returns the shared EMPTY instance instead of allocating; any other values get
     * a new object, so compare with equals, not identity.
     */
    public static Insets4 of(int l, int t, int r, int b) {
        if (0 == l && 0 == t && 0 == r && 0 == b) {
            return EMPTY;
        }
        return new Insets4(l, t, r, b);
    }

    public final Insets toInsets() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (Insets4.class != o.getClass()) return false;
        Insets4 insets = (Insets4) o;
        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        return top == insets.top;
    }

    @Override
    public final int hashCode() {
        // Folds the edges with multiplier 31 in left, top, right, bottom order, e.g. (1, 2, 3, 4)
        // gives ((1*31+2)*31+3)*31+4 = 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public final String toString() {
        return "Insets{"
                + "left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom + "}";
    }
}
