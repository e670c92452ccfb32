/*
 * Immutable three-part key naming one channel line, with value equality so it can index maps and
 * sets.
 */
package unnamed;

/** What identifies a channel's playback: its id, its source and the chosen line (variant). */
public final class PlaylistKey {
    public final String channelId;
    public final String sourceId;
    public final int variantIndex;

    public PlaylistKey(String channelId, String sourceId, int variantIndex) {
        this.channelId = channelId;
        this.sourceId = sourceId;
        this.variantIndex = variantIndex;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof and returns false; there is no same-reference shortcut,
        // so every call compares all three fields.
        if (!(o instanceof PlaylistKey)) {
            return false;
        }
        PlaylistKey k = (PlaylistKey) o;
        // Keys for the same channel and source but with variants 0 and 1 are unequal; null ids
        // match only null ids.
        return java.util.Objects.equals(channelId, k.channelId) && java.util.Objects.equals(sourceId, k.sourceId) && variantIndex == k.variantIndex;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(channelId, sourceId, variantIndex);
    }

    @Override
    public String toString() {
        return "PlaylistKey(channelId=" + channelId + ", sourceId=" + sourceId + ", variantIndex=" + variantIndex + ")";
    }
}
