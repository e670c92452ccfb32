/*
 * Holds the ordered candidate sources and the position of the one in use, and media() casts the
 * entry at that position to ResolvedMedia. Equality, hashing and printing cover both the list and
 * the position.
 */
package unnamed;

import java.util.Objects;

/** The playable sources found for a channel, in the order they are tried, and the one in use. */
public final class ResolvedSource {
    public final java.util.List sources;
    public final int index;

    public ResolvedSource(java.util.List sources, int index) {
        this.sources = sources;
        this.index = index;
    }

    /** The source in use, or null when index is outside the list. */
    public ResolvedMedia media() {
        // For example, with two sources, index 1 gives the second one, while -1 or 2 gives null
        // instead of an IndexOutOfBoundsException.
        return index >= 0 && index < sources.size() ? (ResolvedMedia) sources.get(index) : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedSource)) {
            return false;
        }
        ResolvedSource other = (ResolvedSource) obj;
        return Objects.equals(sources, other.sources)
                && index == other.index;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sources, index);
    }

    @Override
    public String toString() {
        return "ResolvedSource(" + "sources=" + sources + ", " + "index=" + index + ")";
    }
}
