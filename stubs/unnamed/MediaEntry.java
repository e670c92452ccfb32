// Stand-in for Media3's MediaItem as the app builds it for a source; toMedia3 gives the served
// Media3 item with the same URI, MIME type, DRM, live, clipping and metadata settings.
package unnamed;

public final class MediaEntry {
    public final String id;
    public final ClipSettings clipSettings;
    public final LocalSettings localSettings;
    public final LiveSettings liveSettings;
    public final MetadataInfo metadata;
    public final RequestInfo requestInfo;
    public final String title;
    /** The channel this item plays, when it was made for one (see MediaEntry(PlaylistChannel)); else null. */
    public final PlaylistChannel channel;

    public MediaEntry(String id, ClipSettings clipSettings, LocalSettings localSettings, LiveSettings liveSettings,
            MetadataInfo metadata, RequestInfo requestInfo) {
        this(id, clipSettings, localSettings, liveSettings, metadata, requestInfo, null);
    }

    /** The item that plays a channel: its stream URL, titled with its name. */
    public MediaEntry(PlaylistChannel channel) {
        this(channel.id, new ClipSettings(new ClipBuilder()),
                new LocalSettings(android.net.Uri.parse(channel.streamUrl), null, null, java.util.Collections.emptyList()),
                new LiveSettings(new LiveBuilder()), new MetadataInfo(channel.name), RequestInfo.EMPTY, channel);
    }

    private MediaEntry(String id, ClipSettings clipSettings, LocalSettings localSettings, LiveSettings liveSettings,
            MetadataInfo metadata, RequestInfo requestInfo, PlaylistChannel channel) {
        this.channel = channel;
        this.id = id;
        this.clipSettings = clipSettings;
        this.localSettings = localSettings;
        this.liveSettings = liveSettings;
        this.metadata = metadata;
        this.requestInfo = requestInfo;
        this.title = metadata == null || metadata.title == null ? null : metadata.title.toString();
    }

    /** The channel's stream URL. */
    public String getPath() {
        return channel.streamUrl;
    }

    public String getLogoUrl() {
        return channel.logoUrl;
    }

    /** How the channel's selected variant is requested: its headers, and the probe stored for it. */
    public Request request() {
        PlaylistVariant variant = channel.getSelectedVariant();
        return new Request((java.util.Map<String, String>) variant.headers, variant.capability);
    }

    public static final class Request {
        public final java.util.Map<String, String> headers;
        public final ProbeResult playbackInfo;

        public Request(java.util.Map<String, String> headers, ProbeResult playbackInfo) {
            this.headers = headers;
            this.playbackInfo = playbackInfo;
        }
    }

    public androidx.media3.common.MediaItem toMedia3() {
        // A null id becomes "", Media3's default media ID, because the Builder's setMediaId
        // rejects null.
        androidx.media3.common.MediaItem.Builder builder = new androidx.media3.common.MediaItem.Builder()
                .setMediaId(id == null ? "" : id)
                .setClippingConfiguration(clipSettings.toMedia3())
                .setLiveConfiguration(liveSettings.toMedia3());
        if (localSettings != null) {
            builder.setUri(localSettings.uri).setMimeType(localSettings.mimeType);
            if (localSettings.drm != null) {
                builder.setDrmConfiguration(localSettings.drm.toMedia3());
            }
        }
        if (metadata != null && metadata.title != null) {
            builder.setMediaMetadata(new androidx.media3.common.MediaMetadata.Builder().setTitle(metadata.title).build());
        }
        return builder.build();
    }
}
