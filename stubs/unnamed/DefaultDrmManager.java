// Stand-in for Media3's DefaultDrmSessionManager, as the renamed build calls it.
package unnamed;

public final class DefaultDrmManager extends DrmManager {
    public final DrmSettings settings;

    public DefaultDrmManager(DrmSettings settings, androidx.media3.exoplayer.drm.DrmSessionManager media3) {
        super(media3);
        this.settings = settings;
    }
}
