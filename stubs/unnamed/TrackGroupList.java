// Stand-in for the list of groups in Media3's Tracks (an ImmutableList there), as the renamed
// build calls it.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class TrackGroupList extends AbstractList<TrackGroupInfo> {
    public final List<TrackGroupInfo> groups;

    public TrackGroupList(List<TrackGroupInfo> groups) {
        this.groups = groups;
    }

    @Override
    public TrackGroupInfo get(int index) {
        return groups.get(index);
    }

    @Override
    public int size() {
        return groups.size();
    }
}
