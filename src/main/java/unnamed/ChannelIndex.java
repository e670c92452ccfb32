/*
 * A plain holder of three lookup maps: from source id, from stream URL and from channel name, each
 * to its matching PlaylistChannel lists. It builds nothing itself and stores the maps as given.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Channels of a list indexed three ways, each key holding its channels in list order.
 */
public final class ChannelIndex {
    public final Map<String, List<PlaylistChannel>> bySourceId;
    public final Map<String, List<PlaylistChannel>> byStreamUrl;
    public final Map<String, List<PlaylistChannel>> byName;

    public ChannelIndex(Map<String, List<PlaylistChannel>> bySourceId, Map<String, List<PlaylistChannel>> byStreamUrl,
            Map<String, List<PlaylistChannel>> byName) {
        this.bySourceId = bySourceId;
        this.byStreamUrl = byStreamUrl;
        this.byName = byName;
    }
}
