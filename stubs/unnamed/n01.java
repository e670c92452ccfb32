// Stand-in for Media3's MediaItem under the shrunk build's short name (ad groups and DRM providers
// take it); it is the build's MediaItem.
package unnamed;

public final class n01 extends MediaItem {
    public n01(androidx.media3.common.MediaItem media3) {
        super(media3);
    }
}
