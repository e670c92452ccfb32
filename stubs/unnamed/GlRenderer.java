// Stand-in for Media3's SphericalGLSurfaceView.Renderer, as the renamed build's touch tracker
// writes it: the touch pitch and the pitch and yaw matrices (guarded by the renderer's lock), the
// device roll, and the view that receives clicks.
package unnamed;

import android.opengl.Matrix;
import android.view.View;

public final class GlRenderer {
    public final View view;
    public final float[] touchPitchMatrix = new float[16];
    public final float[] touchYawMatrix = new float[16];
    public float touchPitch;
    public float roll;

    public GlRenderer(View view) {
        this.view = view;
        Matrix.setIdentityM(touchPitchMatrix, 0);
        Matrix.setIdentityM(touchYawMatrix, 0);
    }
}
