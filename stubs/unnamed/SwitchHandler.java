// Stand-in for Media3's DrmSessionManager.DRM_UNSUPPORTED, as the renamed build calls it: the
// session manager used when no DRM is configured. Clear content needs no session; protected content
// gets a session in the error state.
package unnamed;

import android.os.Looper;

public final class SwitchHandler implements RendererFactory {
    public final int kind;

    public SwitchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public RendererInstance createRenderer(CreationContext context, Format2 format) {
        if (format.drmInitData == null) {
            return null;
        }
        // Media3's error session holds a DrmSessionException wrapping an UnsupportedDrmException
        // for an unsupported scheme; this stub holds a plain UnsupportedOperationException.
        final Throwable error = new UnsupportedOperationException("Unsupported DRM scheme");
        return new RendererInstance() {
            @Override
            public int getState() {
                return STATE_ERROR;
            }

            @Override
            public Throwable getError() {
                return error;
            }
        };
    }

    @Override
    public Releasable createSampleQueue(CreationContext context, Format2 format) {
        return () -> { };
    }

    @Override
    public void setListener(Looper looper, ListenerHandle handle) {
    }

    /** 0 (C.CRYPTO_TYPE_NONE) for clear content, 1 (C.CRYPTO_TYPE_UNSUPPORTED) for protected content. */
    @Override
    public int supportsFormat(Format2 format) {
        return format.drmInitData != null ? 1 : 0;
    }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }
}
