/*
 * Value object holding a playlist source with two channel lists, whose equals, hashCode and
 * toString each use all three fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PublishedLocalPlaylist {
    public final PlaylistSource source;

    public final List parsedChannels;

    public final List initialChannels;

    public PublishedLocalPlaylist(PlaylistSource source, List parsedChannels, List initialChannels) {
        this.source = source;
        this.parsedChannels = parsedChannels;
        this.initialChannels = initialChannels;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof PublishedLocalPlaylist) {
                PublishedLocalPlaylist playlist = (PublishedLocalPlaylist) other;
                // parsedChannels is compared with Intrinsics.areEqual, which accepts null, while
                // source and initialChannels are dereferenced directly and must be non-null.
                if (this.source.equals(playlist.source) && Intrinsics.areEqual(this.parsedChannels, playlist.parsedChannels) && this.initialChannels.equals(playlist.initialChannels)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The source hash times 31 is combined with parsedChannels by OutlinedHelpers.addHashCode,
        // and the initialChannels hash is added last.
        int hash = OutlinedHelpers.addHashCode(this.source.hashCode() * 31, 31, this.parsedChannels);
        return this.initialChannels.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "PublishedLocalPlaylist(source=" + this.source + ", parsedChannels=" + this.parsedChannels + ", initialChannels=" + this.initialChannels + ")";
    }
}
