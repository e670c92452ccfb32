// Stand-in for Media3's Tracks.Group, as the renamed build calls it: one group of tracks the
// player offers, with what each track supports and whether it is selected. The build also reads a
// plain Media3 TrackGroup (MediaTrackGroup) under this name, so MediaTrackGroup extends it; such a
// group supports and selects nothing of its own.
package unnamed;

public class TrackGroup {
    public final androidx.media3.common.Tracks.Group media3;
    public final MediaTrackGroup trackGroup;
    public final MediaTrackGroup group;
    public final int length;
    public final int type;
    public final boolean[] trackSupported;
    public final boolean[] trackSelected;
    /** The group's track type, which TrackGroupArray reads as format.id. */
    public final Kind format;

    /** The track type of a group (C.TRACK_TYPE_*), under the field name the build reads. */
    public static final class Kind {
        public final int id;

        public Kind(int id) {
            this.id = id;
        }
    }

    public TrackGroup(androidx.media3.common.Tracks.Group media3) {
        this.media3 = media3;
        this.trackGroup = new MediaTrackGroup(media3.getMediaTrackGroup());
        this.group = trackGroup;
        this.length = media3.length;
        this.type = media3.getType();
        this.trackSupported = new boolean[length];
        this.trackSelected = new boolean[length];
        this.format = new Kind(type);
        for (int i = 0; i < length; i++) {
            trackSupported[i] = media3.isTrackSupported(i);
            trackSelected[i] = media3.isTrackSelected(i);
        }
    }

    /** For a plain media track group (MediaTrackGroup), which is its own group. */
    protected TrackGroup(androidx.media3.common.TrackGroup mediaGroup) {
        this.media3 = null;
        this.trackGroup = (MediaTrackGroup) this;
        this.group = (MediaTrackGroup) this;
        this.length = mediaGroup.length;
        this.type = mediaGroup.type;
        this.trackSupported = new boolean[length];
        this.trackSelected = new boolean[length];
        this.format = new Kind(type);
    }

    public boolean isTrackSupported(int index) {
        return trackSupported[index];
    }

    public boolean isTrackSelected(int index) {
        return trackSelected[index];
    }

    public boolean isSelected() {
        for (boolean selected : trackSelected) {
            if (selected) {
                return true;
            }
        }
        return false;
    }

    public Format2 getTrackFormat(int index) {
        return trackGroup.getFormat(index);
    }

    public int getType() {
        return type;
    }
}
