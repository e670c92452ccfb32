// Stand-in for Media3's fixed DRM provider, as the renamed build calls it: every item gets the DRM
// manager of one configuration (a ClearKey key set given as JSON, or a license URL).
package unnamed;

import java.nio.charset.StandardCharsets;

public final class FixedDrmProvider extends DrmProvider {
    public final String configData;

    public FixedDrmProvider(String configData) {
        super(0);
        this.configData = configData;
    }

    @Override
    public DrmManager get(MediaEntry entry) {
        String config = configData.trim();
        if (config.startsWith("{")) {
            androidx.media3.exoplayer.drm.LocalMediaDrmCallback callback =
                    new androidx.media3.exoplayer.drm.LocalMediaDrmCallback(config.getBytes(StandardCharsets.UTF_8));
            androidx.media3.exoplayer.drm.DefaultDrmSessionManager manager =
                    new androidx.media3.exoplayer.drm.DefaultDrmSessionManager.Builder()
                            .setUuidAndExoMediaDrmProvider(androidx.media3.common.C.CLEARKEY_UUID,
                                    androidx.media3.exoplayer.drm.FrameworkMediaDrm.DEFAULT_PROVIDER)
                            .build(callback);
            return new DrmManager(manager);
        }
        DrmBuilder builder = new DrmBuilder();
        builder.scheme = androidx.media3.common.C.WIDEVINE_UUID;
        builder.licenseUri = android.net.Uri.parse(config);
        return DrmProvider.create(new DrmSettings(builder));
    }
}
