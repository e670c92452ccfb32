// Stand-in for Media3's LocalMediaDrmCallback: answers key requests with the given key response (a
// ClearKey JSON web key set); hands on to the served callback.
package unnamed;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import java.util.UUID;

public final class KeyBytesProvider implements MediaDrmCallback {
    public final LocalMediaDrmCallback callback;

    public KeyBytesProvider(byte[] keyResponse) {
        this.callback = new LocalMediaDrmCallback(keyResponse);
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) {
        return callback.executeProvisionRequest(uuid, request);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) {
        return callback.executeKeyRequest(uuid, request);
    }
}
