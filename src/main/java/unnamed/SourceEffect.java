/*
 * Carries one source as an event value. Two effects are equal when their sources are equal, two
 * null sources included, and the hash matches.
 */
package unnamed;

import java.util.Objects;

/** A one-off event about a source that goes out with a state change (ChannelRepository.dispatch). */
public final class SourceEffect {
    public final PlaylistSource source;

    public SourceEffect(PlaylistSource source) {
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourceEffect && Objects.equals(source, ((SourceEffect) o).source);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(source);
    }

    @Override
    public String toString() {
        return "SourceEffect(source=" + source + ")";
    }
}
