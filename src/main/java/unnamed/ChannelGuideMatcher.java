/*
 * Attaches guide programmes to channels in three passes. invoke first builds one lookup from
 * normalized keys to guide values: every guide key, plus the names of ChannelPrograms values.
 * Known guide channels then add their names onto entries found under their id. Finally each
 * channel is looked up and copied with the window it found. Keys are trimmed and lower-cased in
 * Locale.ROOT, and the first value stored under a key always wins. The result keeps the channels'
 * order and counts how many matched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Gives each channel the programmes of its guide channel. The guide maps guide channel ids to their
 * ChannelPrograms; the known guide channels map more display names onto those ids. A channel
 * matches on its tvg name, then its name, then its tvg id, compared trimmed and in lower case.
 */
public final class ChannelGuideMatcher {
    /**
     * These are raw lists: invoke casts guideChannels' items to ChannelPrograms and channels'
     * items to ChannelModel, so any other element type fails with ClassCastException.
     */
    public final List guideChannels;
    public final List channels;
    public final Map guide;

    public ChannelGuideMatcher(List guideChannels, List channels, Map guide) {
        this.guideChannels = guideChannels;
        this.channels = channels;
        this.guide = guide;
    }

    public GuideMatch invoke() {
        Map<String, Object> byKey = new HashMap<>();
        // A guide value may be a ChannelPrograms or a bare ProgrammeWindow. Both are stored under
        // the guide key, and only a ChannelPrograms also adds its names.
        for (Map.Entry entry : (Iterable<Map.Entry>) guide.entrySet()) {
            Object value = entry.getValue();
            put(byKey, entry.getKey(), value);
            if (value instanceof ChannelPrograms) {
                for (Object name : ((ChannelPrograms) value).names) {
                    put(byKey, name, value);
                }
            }
        }
        // A known guide channel lends its names to the guide entry under its id.
        for (Object item : guideChannels) {
            ChannelPrograms known = (ChannelPrograms) item;
            Object value = byKey.get(normalize(known.channelId));
            if (value != null) {
                for (Object name : known.names) {
                    byKey.putIfAbsent(normalize(name), value);
                }
            }
        }
        List matched = new ArrayList(channels.size());
        int count = 0;
        for (Object item : channels) {
            ChannelModel channel = (ChannelModel) item;
            ProgrammeWindow window = null;
            // Keys are tried in the order tvgName, name, sourceId. For example, a channel with a
            // null tvgName and the name "NEWS" matches a guide key " news " on its name. A
            // ChannelPrograms with a null window does not stop the search; the next key is tried.
            for (String key : new String[] {channel.tvgName, channel.name, channel.sourceId}) {
                Object value = key == null ? null : byKey.get(normalize(key));
                if (value instanceof ChannelPrograms) {
                    window = ((ChannelPrograms) value).window;
                } else if (value instanceof ProgrammeWindow) {
                    window = (ProgrammeWindow) value;
                }
                if (window != null) {
                    break;
                }
            }
            // An unmatched channel stays in the list unchanged and is not counted.
            if (window == null) {
                matched.add(channel);
                continue;
            }
            count++;
            matched.add(withProgrammes(channel, window));
        }
        return new GuideMatch(matched, count);
    }

    /**
     * A null key and a key that is blank after trimming are never stored.
     */
    private static void put(Map<String, Object> byKey, Object key, Object value) {
        String normalized = key == null ? "" : normalize(key);
        if (!normalized.isEmpty()) {
            byKey.putIfAbsent(normalized, value);
        }
    }

    /**
     * Locale.ROOT keeps lower-casing the same whatever the device locale is.
     */
    private static String normalize(Object key) {
        return String.valueOf(key).trim().toLowerCase(Locale.ROOT);
    }

    /**
     * Titles fall back to the channel's own when the window has no current or next programme. The
     * programme list, however, is always taken from the window.
     */
    private static ChannelModel withProgrammes(ChannelModel channel, ProgrammeWindow window) {
        return new ChannelModel(channel.id, channel.sourceId, channel.name, channel.streamUrl, channel.groupTitle,
                channel.logoUrl, channel.previewImageUrl,
                window.current != null ? window.current.title : channel.currentProgramTitle,
                window.next != null ? window.next.title : channel.nextProgramTitle, window.programmes,
                channel.playlistSourceId, channel.playlistSourceName, channel.playlistSourceUrl,
                channel.detectedPlaybackSourceType, channel.selectedVariantIndex, channel.streamVariants,
                channel.mediaInfo, channel.tvgName);
    }
}
