// Stand-in for Media3's DefaultRenderersFactory, as the renamed build calls it; it is the served factory.
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

public final class PlayerRenderers extends DefaultRenderersFactory {
    public PlayerRenderers(Context context) {
        super(context);
    }
}
