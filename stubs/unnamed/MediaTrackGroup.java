// Stand-in for Media3's TrackGroup (androidx.media3.common), as IndexedTrackSelection uses it: a
// group of formats of one type. It holds the served Media3 group it came from, so selection
// overrides reach the player.
package unnamed;

public final class MediaTrackGroup extends TrackGroup {
    public final androidx.media3.common.TrackGroup mediaGroup;
    /** The number of formats. */
    public final int formatCount;
    public final int trackType;
    public final String id;

    public MediaTrackGroup(androidx.media3.common.TrackGroup mediaGroup) {
        super(mediaGroup);
        this.mediaGroup = mediaGroup;
        this.formatCount = mediaGroup.length;
        this.trackType = mediaGroup.type;
        this.id = mediaGroup.id;
    }

    public Format2 getFormat(int index) {
        return Format2.fromMedia3(mediaGroup.getFormat(index));
    }

    public int indexOf(Format2 format) {
        for (int i = 0; i < length; i++) {
            if (getFormat(i).equals(format)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MediaTrackGroup && mediaGroup.equals(((MediaTrackGroup) obj).mediaGroup);
    }

    @Override
    public int hashCode() {
        return mediaGroup.hashCode();
    }
}
