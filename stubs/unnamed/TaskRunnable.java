// Stand-in for the font callbacks' success runnables, which the renamed build merged under one
// name: kind 9 is ResourcesCompat.FontCallback.callbackSuccessAsync's (target an AppUtils), kind 5
// CallbackWithHandler's (target a CallbackWrapper). Each hands the typeface on where it is posted.
package unnamed;

import android.graphics.Typeface;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Typeface typeface;

    public TaskRunnable(Object target, int kind, Typeface typeface) {
        this.target = target;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((AppUtils) target).onFontRetrieved(typeface);
        } else {
            ((CallbackWrapper) target).onTypefaceRetrieved(typeface);
        }
    }
}
