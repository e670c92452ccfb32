/*
 * Pairs a playlist header's guide URL with its catch-up defaults as an immutable value, compared
 * and hashed on both fields.
 */
package unnamed;

import java.util.Objects;

/** The #EXTM3U line's EPG URL and playlist-wide catch-up defaults; both null without a header. */
public final class PlaylistHeader {
    public final String epgUrl;
    public final CatchupInfo catchup;

    /**
     * The empty header: epgUrl is null, but catchup is a CatchupInfo whose four fields are all
     * null, not a null reference.
     */
    public PlaylistHeader() {
        this(null, new CatchupInfo(null, null, null, null));
    }

    public PlaylistHeader(String epgUrl, CatchupInfo catchup) {
        this.epgUrl = epgUrl;
        this.catchup = catchup;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistHeader)) {
            return false;
        }
        PlaylistHeader other = (PlaylistHeader) obj;
        // Matching catch-up defaults relies on CatchupInfo's own equals.
        return Objects.equals(epgUrl, other.epgUrl)
                && Objects.equals(catchup, other.catchup);
    }

    @Override
    public int hashCode() {
        return Objects.hash(epgUrl, catchup);
    }

    @Override
    public String toString() {
        return "PlaylistHeader(" + "epgUrl=" + epgUrl + ", " + "catchup=" + catchup + ")";
    }
}
