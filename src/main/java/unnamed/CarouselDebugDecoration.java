/*
 * Overlay decoration for a carousel: each drawOver reloads the stroke width from a dimension
 * resource, then for every debug item sets the paint colour and draws a line whose end points come
 * from the layout manager's orientation helper.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import xyz.nb9.xptv.R;

/**
 * Draws one line per debug item across the carousel, along the axis chosen by isHorizontal().
 */
public final class CarouselDebugDecoration extends RecyclerDecoration {
    public final Paint debugPaint;
    /**
     * Unmodifiable view of a list created here; add or remove through this reference throws
     * UnsupportedOperationException.
     */
    public final List debugItems;

    public CarouselDebugDecoration() {
        this.debugPaint = new Paint();
        this.debugItems = Collections.unmodifiableList(new ArrayList());
        // Both values are replaced in drawOver: the width at the start of each draw, the colour
        // before each line.
        this.debugPaint.setStrokeWidth(5.0f);
        this.debugPaint.setColor(-65281);
    }

    @Override
    public final void drawOver(Canvas canvas, RecyclerView recyclerView) {
        // Read on every call, so the width follows the current resources rather than the value set
        // in the constructor.
        float strokeWidth = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        this.debugPaint.setStrokeWidth(strokeWidth);
        for (Object object : this.debugItems) {
            // An item of another type raises ClassCastException, and a null item fails the
            // getClass check below with NullPointerException.
            CarouselKeyline keyline = (CarouselKeyline) object;
            keyline.getClass();
            int blendDefault = ColorBlender.DEFAULT;
            // blend magenta towards blue by a fraction of 0
            float startWeight = 1.0f - 0.0f;
            // With weight 0 for -16776961 and 1 for -65281, each channel works out to
            // Color.x(-65281) * 1 + Color.x(-16776961) * 0, so the paint gets exactly the channels
            // of -65281 and the int casts drop no fraction.
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * startWeight;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * startWeight;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * startWeight;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * startWeight;
            this.debugPaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // When isHorizontal() holds, the line runs at x = 0 from getParentTop() to
            // getParentBottom(); otherwise at y = 0 from getParentLeft() to getParentRight().
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                // Each cast assumes the RecyclerView uses a CarouselLayoutManager; any other
                // layout manager raises ClassCastException.
                canvas.drawLine(0.0f, 
                                ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentTop(),
                                0.0f, 
                                ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentBottom(), 
                                this.debugPaint);
                // Skips the second drawLine, so a horizontal layout gets only the line at x = 0.
                continue;
            }
            canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentLeft(), 
                            0.0f,
                            ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper.getParentRight(), 
                            0.0f, 
                            this.debugPaint);
        }
    }
}
