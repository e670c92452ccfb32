// Stand-in for Media3's DrmSessionManager, as the renamed build calls it; media3 is the served
// manager it stands for. UNSUPPORTED plays clear content only.
package unnamed;

public class DrmManager {
    public static final DrmManager UNSUPPORTED =
            new DrmManager(androidx.media3.exoplayer.drm.DrmSessionManager.DRM_UNSUPPORTED);

    public final androidx.media3.exoplayer.drm.DrmSessionManager media3;

    public DrmManager(androidx.media3.exoplayer.drm.DrmSessionManager media3) {
        this.media3 = media3;
    }
}
