// Stand-in for Media3's OrientationListener.Listener (spherical video view), as the renamed build
// calls it: the device orientation matrix and the roll angle, in radians.
package unnamed;

public interface FloatArrayProcessor {
    void process(float[] value, float angle);
}
