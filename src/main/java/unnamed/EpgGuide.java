/*
 * A value that pairs a channel list with a programme map. Equality, hashing and toString all use
 * both, and either may be null, since Objects.equals and Objects.hash accept null.
 */
package unnamed;

import java.util.Objects;

public final class EpgGuide {
    public final java.util.List channels;
    public final java.util.Map programmes;

    public EpgGuide(java.util.List channels, java.util.Map programmes) {
        this.channels = channels;
        this.programmes = programmes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgGuide)) {
            return false;
        }
        EpgGuide other = (EpgGuide) obj;
        return Objects.equals(channels, other.channels)
                && Objects.equals(programmes, other.programmes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channels, programmes);
    }

    @Override
    public String toString() {
        // Prints the whole list and map, so the output grows with the guide's size.
        return "EpgGuide(" + "channels=" + channels + ", " + "programmes=" + programmes + ")";
    }
}
