package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public Behavior mBehavior;
    public final Rect insetsRect = new Rect();
    /**
     * New params start out needing an update.
     */
    public boolean mNeedsUpdate = true;
    public boolean mPendingUpdate = false;

    public CoordinatorLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams other) {
        // The cast selects the MarginLayoutParams constructor, so width, height and margins come from other.
        // mBehavior and flags start fresh.
        super((ViewGroup.MarginLayoutParams) other);
    }
}
