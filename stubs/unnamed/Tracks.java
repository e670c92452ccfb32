// Stand-in for Media3's Tracks, as the renamed build calls it: the groups of tracks the player
// offers now, built from the served Media3 Tracks.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(androidx.media3.common.Tracks.EMPTY);

    public final androidx.media3.common.Tracks media3;
    public final TrackGroupList groups;

    public Tracks(androidx.media3.common.Tracks media3) {
        this.media3 = media3;
        List<TrackGroupInfo> list = new ArrayList<>();
        for (androidx.media3.common.Tracks.Group group : media3.getGroups()) {
            list.add(new TrackGroupInfo(group));
        }
        this.groups = new TrackGroupList(Collections.unmodifiableList(list));
    }

    public boolean isEmpty() {
        return groups.isEmpty();
    }

    /** True when some group of this C.TRACK_TYPE_* type has a supported track. */
    public boolean isTypeSupported(int trackType) {
        for (TrackGroupInfo group : groups) {
            if (group.type == trackType) {
                for (boolean supported : group.trackSupported) {
                    if (supported) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isTypeSelected(int trackType) {
        for (TrackGroupInfo group : groups) {
            if (group.type == trackType && group.isSelected()) {
                return true;
            }
        }
        return false;
    }
}
