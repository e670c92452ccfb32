// Stand-in for Material's ShapePath (com.google.android.material.shape), as the renamed build calls it.
package unnamed;

import android.graphics.Path;

public class EdgePath {
    public final Path path = new Path();
    public float endX;
    public float endY;

    public void lineTo(float x, float y) {
        // Draws straight into path, while Material's ShapePath records each line as an operation
        // and adds it to a Path only later through applyToPath.
        path.lineTo(x, y);
        endX = x;
        endY = y;
    }
}
