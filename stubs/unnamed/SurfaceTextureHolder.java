// Stand-in for the Media3 holder of a SurfaceTexture-backed output surface, as the renamed build calls it: the surface, its texture and the players rendering into it.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SurfaceTextureHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<VideoListenerEntry> listeners = new CopyOnWriteArrayList<>();

    public SurfaceTextureHolder() {
    }
}
