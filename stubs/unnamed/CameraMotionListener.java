// Stand-in for Media3's CameraMotionListener (spherical video): a rotation (an angle-axis vector)
// at a time, and a reset after a seek or when the renderer is disabled.
package unnamed;

public interface CameraMotionListener {
    void onCameraMotion(long timeUs, float[] rotation);

    void onCameraMotionReset();
}
