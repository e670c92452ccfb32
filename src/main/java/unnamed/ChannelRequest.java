/*
 * Carries new media settings for one channel of a source as an immutable event. Its four fields
 * are stored exactly as given, with no null checks, for whatever handles SourceEvents to read.
 */
package unnamed;

/** New media info for one channel of a source, matched by channel id and stream URL. */
public final class ChannelRequest implements SourceEvent {
    public final String sourceId;
    public final String channelId;
    public final String streamUrl;
    public final ChannelOverride override;

    public ChannelRequest(String sourceId, String channelId, String streamUrl, ChannelOverride override) {
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.streamUrl = streamUrl;
        this.override = override;
    }
}
