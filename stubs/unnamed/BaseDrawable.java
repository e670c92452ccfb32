// Stand-in for Material's MaterialShapeDrawable, as the renamed build calls it: fills the shape model's outline over its bounds.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable implements TextHost {
    public final ShapeState shapeState;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static final class ShapeState {
        public ShapeModel shapeModel;

        public ShapeState(ShapeModel shapeModel) {
            this.shapeModel = shapeModel;
        }
    }

    public BaseDrawable(ShapeModel shapeModel) {
        this.shapeState = new ShapeState(shapeModel);
    }

    public void setShapeAppearanceModel(ShapeModel shapeModel) {
        shapeState.shapeModel = shapeModel;
        invalidateSelf();
    }

    /**
     * The bottom edge is drawn in its own frame, from the right corner to the left one, so the
     * frame is turned half a turn and placed at the bottom right.
     */
    @Override
    public void draw(Canvas canvas) {
        // Only the bottom edge comes from the shape model's edge treatment, and the other three
        // sides are straight lines with no corner treatment, whereas MaterialShapeDrawable builds
        // its outline from all four corners and edges of the model.
        Rect bounds = getBounds();
        EdgePath edge = new EdgePath();
        edge.path.moveTo(0.0f, 0.0f);
        shapeState.shapeModel.edgeTreatment.setPosition(bounds.width(), bounds.width() / 2.0f, 1.0f, edge);
        Matrix matrix = new Matrix();
        matrix.setRotate(180.0f);
        matrix.postTranslate(bounds.right, bounds.bottom);
        Path outline = new Path(edge.path);
        outline.transform(matrix);
        outline.lineTo(bounds.left, bounds.top);
        outline.lineTo(bounds.right, bounds.top);
        outline.close();
        canvas.drawPath(outline, fillPaint);
    }

    /** The text drawn on the shape was measured again, so the drawable is drawn again. */
    @Override
    public void onTextSizeChange() {
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
