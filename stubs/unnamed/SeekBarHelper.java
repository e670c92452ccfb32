// Stand-in for androidx.appcompat.widget.AppCompatSeekBarHelper: the seek bar's tick mark drawable,
// read from the tickMark attribute and drawn at every step of the bar.
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public final class SeekBarHelper {
    public final SeekBar view;
    public Drawable tickMark;

    public SeekBarHelper(SeekBar view) {
        this.view = view;
    }

    /**
     * Only the tick mark is read here; AppCompat's helper also reads the thumb, tickMarkTint and
     * tickMarkTintMode and tints the mark.
     */
    public void loadFromAttributes(AttributeSet set, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(set, new int[]{android.R.attr.tickMark}, defStyleAttr, 0);
        try {
            setTickMark(a.getDrawable(0));
        } finally {
            a.recycle();
        }
    }

    public void setTickMark(Drawable tickMark) {
        if (this.tickMark != null) {
            this.tickMark.setCallback(null);
        }
        this.tickMark = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(view);
            tickMark.setLayoutDirection(view.getLayoutDirection());
            if (tickMark.isStateful()) {
                tickMark.setState(view.getDrawableState());
            }
        }
        view.invalidate();
    }

    public void drawTickMarks(Canvas canvas) {
        if (tickMark == null) {
            return;
        }
        // Ticks are counted from max minus min here, whereas AppCompat's helper counts from getMax
        // alone.
        int count = view.getMax() - view.getMin();
        if (count <= 1) {
            return;
        }
        int w = tickMark.getIntrinsicWidth();
        int h = tickMark.getIntrinsicHeight();
        int halfW = w >= 0 ? w / 2 : 1;
        int halfH = h >= 0 ? h / 2 : 1;
        tickMark.setBounds(-halfW, -halfH, halfW, halfH);
        float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) count;
        int saveCount = canvas.save();
        canvas.translate(view.getPaddingLeft(), view.getHeight() / 2f);
        for (int i = 0; i <= count; i++) {
            tickMark.draw(canvas);
            canvas.translate(spacing, 0);
        }
        canvas.restoreToCount(saveCount);
    }
}
