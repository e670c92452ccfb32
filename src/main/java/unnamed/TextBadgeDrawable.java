/*
 * Draws a shape with one line of text centred in it, scaled about a pivot and shifted sideways so
 * it stays inside windowBounds. getHorizontalOffset supplies the shift used by draw, and when
 * shapeEnabled is set, onBoundsChange rebuilds the edge treatment from the same offset. Intrinsic
 * width and height come from the measured text, padding and minimum sizes, with the measured width
 * cached in the text holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class TextBadgeDrawable extends BaseDrawable {
    public int horizontalPadding;
    public int shadowOffset;
    public final TextCallback textCallback;
    public final Rect windowBounds;
    public int cornerRadius;
    public final Paint.FontMetrics fontMetrics;
    public float alpha;
    public float scaleX;
    public int margin;
    public CharSequence text;
    public int minWidth;
    public float scaleY;
    public final TextPaintHolder textState;
    /**
     * Fraction of the height used as the vertical scale pivot; 0.5 is the middle.
     */
    public float pivotYFraction;
    public final Context context;
    public boolean shapeEnabled;
    public int minHeight;

    public TextBadgeDrawable(Context context, int i) {
        super(ShapeModel.builder(context, null, 0, i).build());
        this.fontMetrics = new Paint.FontMetrics();
        this.textState = new TextPaintHolder(this);
        this.textCallback = new TextCallback(1, this);
        this.windowBounds = new Rect();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.pivotYFraction = 0.5f;
        this.alpha = 1.0f;
        this.context = context;
        // Paint density follows the display so text size scales with screen density.
        this.textState.paint.density = context.getResources().getDisplayMetrics().density;
        // Centre alignment makes the x passed to drawText the middle of the text.
        this.textState.paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float horizontalOffset = getHorizontalOffset();
        // Shifts up by (sqrt(2) - 1) times cornerRadius; e.g. a radius of 10 moves the content
        // about 4.14 pixels up.
        float sqrt = (float) -(Math.sqrt(2.0d) * this.cornerRadius - this.cornerRadius);
        float f = this.scaleX;
        float f2 = this.scaleY;
        float f3 = getBounds().left;
        float width = (getBounds().width() * 0.5f) + f3;
        float f4 = getBounds().top;
        // Scaling is about the horizontal centre and the pivot fraction of the height, and is
        // applied before the translation.
        canvas.scale(f, f2, width, (getBounds().height() * this.pivotYFraction) + f4);
        canvas.translate(horizontalOffset, sqrt);
        super.draw(canvas);
        if (this.text != null) {
            float centerY = getBounds().centerY();
            TextPaintHolder textPaintHolder = this.textState;
            TextPaint textPaint = textPaintHolder.paint;
            Paint.FontMetrics fontMetrics = this.fontMetrics;
            textPaint.getFontMetrics(fontMetrics);
            // Baseline that centres glyphs vertically: ascent is negative, so centerY 50, ascent
            // -20 and descent 5 give 50 + 7.5, truncated to 57.
            int i = (int) (centerY - ((fontMetrics.descent + fontMetrics.ascent) / 2.0f));
            // The appearance is reapplied on every draw so the paint picks up the current drawable
            // state; alpha 0.5 becomes 127.
            if (textPaintHolder.layoutInfo != null) {
                textPaint.drawableState = getState();
                TextPaintHolder textPaintHolder2 = this.textState;
                TextAppearance textAppearance = textPaintHolder2.layoutInfo;
                FontCallback fontCallback = textPaintHolder2.callback;
                Context context = this.context;
                textAppearance.applyToPaint(context, textPaint, fontCallback);
                textPaint.setAlpha((int) (this.alpha * 255.0f));
            }
            CharSequence charSequence = this.text;
            canvas.drawText(charSequence, 0, charSequence.length(), getBounds().centerX(), i, textPaint);
        }
        // Restoring undoes the scale and translation for later drawing on the canvas.
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        // Height is the text size or minHeight, whichever is larger, truncated to int.
        return (int) Math.max(this.textState.paint.getTextSize(), this.minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        int i = this.horizontalPadding * 2;
        CharSequence charSequence = this.text;
        float f = 0.0f;
        if (charSequence != null) {
            String textString = charSequence.toString();
            TextPaintHolder textPaintHolder = this.textState;
            // The width is measured only while the visible flag is set; afterwards the cached
            // value in textSize is reused until the flag is set again.
            if (!textPaintHolder.visible) {
                f = textPaintHolder.textSize;
            } else {
                TextPaint textPaint = textPaintHolder.paint;
                if (textString != null) {
                    f = textPaint.measureText(textString, 0, textString.length());
                }
                textPaintHolder.textSize = f;
                if (textString != null) {
                    Math.abs(textPaint.getFontMetrics().ascent);
                }
                textPaintHolder.visible = false;
                f = textPaintHolder.textSize;
            }
        }
        // E.g. padding 8 and a text width of 30.6 give 46.6, which with minWidth 40 returns 46;
        // null text counts as zero width.
        return (int) Math.max(i + f, this.minWidth);
    }

    public final float getHorizontalOffset() {
        Rect rect = this.windowBounds;
        int i = rect.right - getBounds().right;
        int i2 = this.margin;
        int i3 = this.shadowOffset;
        // Space left before the window's right edge after margin and shadow; a negative value
        // shifts left, e.g. window right 1000, bounds right 990, margin 16 and shadow 4 give -10.
        int i4 = (i - i2) - i3;
        if (i4 < 0) {
            return i4;
        }
        // Otherwise the bounds may overflow on the left; a positive value shifts right, and zero
        // or less means no shift.
        int i5 = ((rect.left - getBounds().left) - i2) + i3;
        if (i5 <= 0) {
            return 0.0f;
        }
        return i5;
    }

    public final OffsetEdgeTreatment createCornerShape() {
        float horizontalOffset = -getHorizontalOffset();
        // The offset is negated and clamped to plus or minus half of the width minus sqrt(2) times
        // the radius; e.g. width 100 and radius 10 allow about plus or minus 42.93.
        double width = getBounds().width() - (Math.sqrt(2.0d) * this.cornerRadius);
        float f = (float) width / 2.0f;
        return new OffsetEdgeTreatment(new SizedEdgeTreatment(this.cornerRadius), Math.min(Math.max(horizontalOffset, -f), f));
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The edge treatment depends on the bounds, so it is rebuilt on each bounds change while
        // shapeEnabled is set.
        if (this.shapeEnabled) {
            ShapeModelBuilder builder = shapeState.shapeModel.toBuilder();
            builder.edgeTreatment = createCornerShape();
            setShapeAppearanceModel(builder.build());
        }
    }
}
