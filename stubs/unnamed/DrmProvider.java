// Stand-in for Media3's DefaultDrmSessionManagerProvider, as the renamed build calls it: the DRM
// manager for an item, from the item's DRM settings (none: UNSUPPORTED, clear content only).
package unnamed;

public class DrmProvider {
    public final int kind;
    public final androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider provider =
            new androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider();

    public DrmProvider(int kind) {
        this.kind = kind;
    }

    public DrmManager get(MediaEntry entry) {
        DrmSettings drm = entry.localSettings == null ? null : entry.localSettings.drm;
        if (drm == null) {
            return DrmManager.UNSUPPORTED;
        }
        return new DefaultDrmManager(drm, provider.get(entry.toMedia3()));
    }

    public static DefaultDrmManager create(DrmSettings settings) {
        androidx.media3.common.MediaItem item = new androidx.media3.common.MediaItem.Builder()
                .setUri(android.net.Uri.EMPTY)
                .setDrmConfiguration(settings.toMedia3())
                .build();
        // Each call builds a new provider, so Media3's reuse of one manager for an equal
        // configuration never reaches across calls.
        return new DefaultDrmManager(settings, new androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider().get(item));
    }
}
