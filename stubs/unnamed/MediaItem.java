// Stand-in for Media3's MediaItem, as the renamed build calls it; media3 is the served item it
// stands for.
package unnamed;

public class MediaItem {
    public final androidx.media3.common.MediaItem media3;
    public final String mediaId;
    public final PlaybackProperties playbackProperties;

    public MediaItem(androidx.media3.common.MediaItem media3) {
        this.media3 = media3;
        this.mediaId = media3.mediaId;
        androidx.media3.common.MediaItem.LocalConfiguration local = media3.localConfiguration;
        this.playbackProperties = local == null ? null : new PlaybackProperties(local.uri, local.mimeType, local.tag);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MediaItem && media3.equals(((MediaItem) obj).media3);
    }

    @Override
    public int hashCode() {
        return media3.hashCode();
    }
}
