// Stand-in for Media3's TrackGroup (androidx.media3.common), kept under the shrunk build's short
// name that IndexedTrackSelection uses: a group of formats of one type. It holds the served Media3
// group it came from, so selection overrides reach the player.
package unnamed;

public final class xh2 extends TrackGroup {
    public final androidx.media3.common.TrackGroup mediaGroup;
    /** The number of formats (the short name callers use). */
    public final int a;
    public final int trackType;
    public final String id;

    public xh2(androidx.media3.common.TrackGroup mediaGroup) {
        super(mediaGroup);
        this.mediaGroup = mediaGroup;
        this.a = mediaGroup.length;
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
        return obj instanceof xh2 && mediaGroup.equals(((xh2) obj).mediaGroup);
    }

    @Override
    public int hashCode() {
        return mediaGroup.hashCode();
    }
}
