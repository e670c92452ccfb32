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

    public MediaEntry(String id, ClipSettings clipSettings, LocalSettings localSettings, LiveSettings liveSettings,
            MetadataInfo metadata, RequestInfo requestInfo) {
        this.id = id;
        this.clipSettings = clipSettings;
        this.localSettings = localSettings;
        this.liveSettings = liveSettings;
        this.metadata = metadata;
        this.requestInfo = requestInfo;
        this.title = metadata == null || metadata.title == null ? null : metadata.title.toString();
    }

    public androidx.media3.common.MediaItem toMedia3() {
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
