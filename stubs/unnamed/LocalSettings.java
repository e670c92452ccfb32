// Stand-in for Media3's MediaItem.LocalConfiguration, as the renamed build calls it.
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * This carries four of LocalConfiguration's fields, whereas Media3's also has subtitle
 * configurations, the ads configuration, a custom cache key and a tag.
 */
public final class LocalSettings {
    public final Uri uri;
    public final String mimeType;
    public final DrmSettings drm;
    public final List streamKeys;

    public LocalSettings(Uri uri, String mimeType, DrmSettings drm, List streamKeys) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drm = drm;
        this.streamKeys = streamKeys;
    }
}
