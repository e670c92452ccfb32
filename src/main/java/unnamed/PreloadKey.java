/*
 * A value key that decides whether a player slot already holds a preload. All six fields take part
 * in equals and hashCode, so a change in channel, source, decoder mode, transport, stream list or
 * output kind makes a different key.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * What makes two preloads the same: channel, source, decoder mode, RTSP transport, the resolved
 * stream sources and the video output kind. A slot whose key equals a target's already holds it.
 */
public final class PreloadKey {
    public final String channelId;
    public final String sourceId;
    public final ChannelSearchState decoderMode;
    public final Protocol transport;
    public final List sources;
    public final VideoOutputKind outputKind;

    public PreloadKey(String channelId, String sourceId, ChannelSearchState decoderMode, Protocol transport, List sources,
            VideoOutputKind outputKind) {
        this.channelId = channelId;
        this.sourceId = sourceId;
        this.decoderMode = decoderMode;
        this.transport = transport;
        this.sources = sources;
        this.outputKind = outputKind;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PreloadKey)) return false;
        PreloadKey k = (PreloadKey) o;
        // Enum fields compare by identity and sources by List.equals, so the same stream sources
        // in another order make the keys differ.
        return Objects.equals(channelId, k.channelId) && Objects.equals(sourceId, k.sourceId)
                && decoderMode == k.decoderMode && transport == k.transport && Objects.equals(sources, k.sources)
                && outputKind == k.outputKind;
    }

    @Override
    public int hashCode() {
        // Built from the same six fields as equals, so equal keys hash alike as long as the
        // sources list is not mutated afterwards.
        return Objects.hash(channelId, sourceId, decoderMode, transport, sources, outputKind);
    }

    @Override
    public String toString() {
        // Leaves out the sources list, so two keys that print the same can still be unequal.
        return "PreloadKey(channelId=" + channelId + ", sourceId=" + sourceId + ", decoderMode=" + decoderMode
                + ", transport=" + transport + ", outputKind=" + outputKind + ")";
    }
}
