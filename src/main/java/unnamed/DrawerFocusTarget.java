/*
 * A value object around one string. Equality, hashCode and toString depend on that string alone,
 * and two null strings count as equal.
 */
package unnamed;

import java.util.Objects;

/** The drawer row to focus once the drawer has laid out: a group key or a channel id. */
public final class DrawerFocusTarget {
    public final String value;

    public DrawerFocusTarget(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawerFocusTarget)) {
            return false;
        }
        DrawerFocusTarget other = (DrawerFocusTarget) obj;
        return Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

    @Override
    public String toString() {
        return "DrawerFocusTarget(" + "value=" + value + ")";
    }
}
