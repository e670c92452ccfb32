// Stand-in for Media3's DefaultRenderersFactory, as Media3PlayerController sets it up: the
// extension renderer mode (0 off, 1 on, 2 prefer) and the decoder-mode selector; toMedia3 gives the
// served androidx.media3.exoplayer.DefaultRenderersFactory.
package unnamed;

import android.content.Context;

public final class RenderersFactory implements FallbackChoice {
    public final Context context;
    public int rendererMode;
    public Object modeSelector;
    /**
     * Starts true, unlike Media3's DefaultRenderersFactory, where decoder fallback is off until
     * set.
     */
    public boolean decoderFallback = true;

    public RenderersFactory(Context context) {
        this.context = context;
    }

    public androidx.media3.exoplayer.DefaultRenderersFactory toMedia3() {
        return new androidx.media3.exoplayer.DefaultRenderersFactory(context)
                .setExtensionRendererMode(rendererMode)
                .setEnableDecoderFallback(decoderFallback);
    }
}
