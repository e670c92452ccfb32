package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The groups and channels the channel menu can show, as taken from the ui state. */
public final class PanelState {
    /**
     * The constructor never leaves these lists null.
     */
    public final List groups;
    public final List channels;
    public final List favorites;

    public PanelState(List groups, List channels, List favorites) {
        // Null lists become empty ones, so every method can iterate without null checks; the empty
        // list is immutable.
        this.groups = groups != null ? groups : Collections.emptyList();
        this.channels = channels != null ? channels : Collections.emptyList();
        this.favorites = favorites != null ? favorites : Collections.emptyList();
    }

    public boolean hasGroup(String key) {
        // The all-groups key counts even when groups is empty, and a null key is never a group.
        return ChannelRepository.ALL_GROUPS.equals(key) || (key != null && groups.contains(key));
    }

    /** The channels of a group in list order; the "all" group has every channel. */
    public List channelsOf(String groupKey) {
        // A null key also returns every channel, although hasGroup rejects null.
        if (groupKey == null || ChannelRepository.ALL_GROUPS.equals(groupKey)) {
            return channels;
        }
        // Builds a new list on each call. The groupTitle match is exact and case-sensitive, so
        // "News" does not pick "news".
        ArrayList result = new ArrayList();
        for (Object item : channels) {
            if (groupKey.equals(((PlaylistChannel) item).groupTitle)) {
                result.add(item);
            }
        }
        return result;
    }

    public static int indexOf(List channels, String channelId) {
        for (int i = 0; i < channels.size(); i++) {
            // Each item must be a PlaylistChannel with a non-null id, or this line throws. The
            // first match wins if ids repeat.
            if (((PlaylistChannel) channels.get(i)).id.equals(channelId)) {
                return i;
            }
        }
        // Returns -1 when absent, which is why callers test for >= 0.
        return -1;
    }
}
