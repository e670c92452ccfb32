/*
 * Builds an EpgGuide from a channel list plus an index by id.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class ReadOnlyMapFactory {
    private ReadOnlyMapFactory() {
    }

    /** The guide keyed by channel id, in the order given; a repeated id keeps the last entry. */
    public static EpgGuide create(List channels) {
        LinkedHashMap byId = new LinkedHashMap();
        for (Object item : channels) {
            ChannelPrograms channel = (ChannelPrograms) item;
            // A repeated id keeps its first position in iteration order but takes the later
            // channel.
            byId.put(channel.channelId, channel);
        }
        // unmodifiableList wraps the given list without copying it.
        return new EpgGuide(Collections.unmodifiableList(channels), Collections.unmodifiableMap(byId));
    }
}
