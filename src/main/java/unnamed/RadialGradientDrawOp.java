/*
 * Draws a shadow for the arc or wedge in a ShapeSpec by filling it with a radial gradient that
 * starts transparent and runs through three PaintSpec colours. For a forward sweep it also builds
 * the wedge path, widens the rectangle by the padding and clips the wedge out. A negative sweep
 * lists the colours in reverse and skips the path, the widening and the clip. Colours and stop
 * positions are written into arrays held statically on PaintSpec, so every call overwrites the
 * same arrays.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialGradientDrawOp extends ShadowOp {

    public final ShapeSpec shape;

    public RadialGradientDrawOp(ShapeSpec shape) {
        this.shape = shape;
    }

    @Override
    public final void draw(Matrix matrix, PaintSpec paintSpec, int padding, Canvas canvas) {
        ShapeSpec shape = this.shape;

        float startAngle = shape.startAngle;
        float sweepAngle = shape.sweepAngle;

        RectF rectF = new RectF(shape.left, shape.top, shape.right, shape.bottom);

        Paint gradient = (Paint) paintSpec.arcPaint;

        boolean back = sweepAngle < 0.0F;

        Path circle = (Path) paintSpec.arcPath;

        int[] colorSpectrum = PaintSpec.colors;

        if (back) {
            colorSpectrum[0] = 0;
            colorSpectrum[1] = paintSpec.endColor;
            colorSpectrum[2] = paintSpec.middleColor;
            colorSpectrum[3] = paintSpec.startColor;
        } else {
            // The path is rebuilt from the centre, along the arc and closed, so it forms a pie
            // wedge of the unpadded rectangle before inset widens it.
            circle.rewind();
            circle.moveTo(rectF.centerX(), rectF.centerY());
            circle.arcTo(rectF, startAngle, sweepAngle);
            circle.close();
            rectF.inset(-padding, -padding);

            colorSpectrum[0] = 0;
            colorSpectrum[1] = paintSpec.startColor;
            colorSpectrum[2] = paintSpec.middleColor;
            colorSpectrum[3] = paintSpec.endColor;
        }

        float halfWidth = rectF.width() / 2.0F;

        // A zero or negative width gives no valid radius for RadialGradient, so nothing is drawn.
        if (halfWidth <= 0.0F) {
            return;
        }

        // offset marks where the fade begins as a fraction of the radius: with halfWidth 50 and
        // padding 10, offset is 0.8 and the middle stop lands at 0.9.
        float offset = 1.0F - padding / halfWidth;

        float[] gradientPositions = PaintSpec.positions;

        gradientPositions[1] = offset;
        gradientPositions[2] = (1.0F - offset) / 2.0F + offset;

        gradient.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), halfWidth, colorSpectrum, gradientPositions, Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height over width stretches the circular gradient into an ellipse matching
        // the rectangle.
        canvas.scale(1.0F, rectF.height() / rectF.width());

        if (!back) {
            // Clipping out the wedge keeps the gradient arc drawn next from covering the shape's
            // own area.
            canvas.clipPath(circle, Region.Op.DIFFERENCE);
            canvas.drawPath(circle, (Paint) paintSpec.pathPaint);
        }

        canvas.drawArc(rectF, startAngle, sweepAngle, true, gradient);
        canvas.restore();
    }
}
