// Stand-in for Media3's DefaultDrmSessionManager as the renamed build makes it for a scheme and a key
// callback (with the key request parameters, the track types that use sessions for clear content and
// whether clear samples play before keys arrive); hands on to the served DefaultDrmSessionManager.
// pool is the build's ExoMediaDrm provider; the framework's MediaDrm is what it provides.
package unnamed;

import android.os.Looper;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import java.util.HashMap;
import java.util.UUID;

public final class DrmMediaSource implements RendererFactory {
    public final UUID uuid;
    public final BufferPool pool;
    public final DefaultDrmSessionManager manager;

    public DrmMediaSource(UUID uuid, KeyBytesProvider callback, HashMap keyRequestParameters, int[] useDrmSessionsForClearContentTrackTypes, boolean playClearSamplesWithoutKeys, BufferPool pool) {
        this.uuid = uuid;
        this.pool = pool;
        this.manager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setKeyRequestParameters(keyRequestParameters)
                .setUseDrmSessionsForClearContent(useDrmSessionsForClearContentTrackTypes)
                .setPlayClearSamplesWithoutKeys(playClearSamplesWithoutKeys)
                .build(callback);
    }

    /** The served format, with the stream's DRM data when it carries Media3's. */
    public static androidx.media3.common.Format toMedia3(Format2 format) {
        androidx.media3.common.Format media3 = format.toMedia3();
        if (format.drmInitData instanceof androidx.media3.common.DrmInitData) {
            media3 = media3.buildUpon().setDrmInitData((androidx.media3.common.DrmInitData) format.drmInitData).build();
        }
        return media3;
    }

    @Override
    public RendererInstance createRenderer(CreationContext context, Format2 format) {
        // Media3 needs reset (prepare) and setListener (setPlayer) to have run first; for a format
        // without DRM data it gives null, or a placeholder session when that track type uses
        // sessions for clear content.
        DrmSession session = manager.acquireSession(null, toMedia3(format));
        if (session == null) {
            return null;
        }
        return new RendererInstance() {
            @Override
            public int getState() {
                return session.getState();
            }

            @Override
            public Throwable getError() {
                return session.getError();
            }
        };
    }

    @Override
    public Releasable createSampleQueue(CreationContext context, Format2 format) {
        DrmSessionManager.DrmSessionReference reference = manager.preacquireSession(null, toMedia3(format));
        return reference::release;
    }

    @Override
    public void setListener(Looper looper, ListenerHandle handle) {
        // The handle is ignored and the player id stays PlayerId.UNSET; only the looper reaches
        // the manager.
        manager.setPlayer(looper, PlayerId.UNSET);
    }

    @Override
    public int supportsFormat(Format2 format) {
        return manager.getCryptoType(toMedia3(format));
    }

    @Override
    public void reset() {
        manager.prepare();
    }

    @Override
    public void release() {
        manager.release();
    }
}
