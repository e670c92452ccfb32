/*
 * A seek bar that also draws tick marks through a SeekBarHelper. The constructor builds the helper
 * and loads its attributes. The drawable-state, jump and draw overrides keep the helper's
 * tick-mark drawable in step with the bar's own drawables.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import xyz.nb9.xptv.R;

public final class TintableSeekBar extends SeekBar {
    public final SeekBarHelper helper;

    public TintableSeekBar(final Context context, final AttributeSet set) {
        super(context, set, R.attr.seekBarStyle);
        // The theme check runs before the helper loads attributes, using the same default style
        // attribute passed to super.
        ThemeAttrs.checkTheme(this, this.getContext());
        (this.helper = new SeekBarHelper(this)).loadFromAttributes(set, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        final SeekBarHelper helper = this.helper;
        final View view = helper.view;
        final Drawable tickMark = helper.tickMark;
        // Redraws only when the tick mark is stateful and setState reports that its appearance
        // changed.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(view.getDrawableState())) {
            view.invalidateDrawable(tickMark);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        final Drawable tickMark = this.helper.tickMark;
        if (tickMark != null) {
            // Lets the tick mark skip state-change animations, as the base class does for its own
            // drawables.
            tickMark.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after the base drawing, so they appear over the track and progress.
        this.helper.drawTickMarks(canvas);
    }
}
