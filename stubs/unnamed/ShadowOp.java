// Stand-in for Material's ShapePath.ShadowCompatOperation: draws one part of a shape's shadow.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class ShadowOp {
    public abstract void draw(Matrix matrix, PaintSpec paintSpec, int padding, Canvas canvas);
}
