/*
 * Carries the suspended state of Category.loadBitmap between steps: a state word, the last result,
 * and values kept across suspension. resume stores the incoming result, sets the top bit of state,
 * and re-enters loadBitmap with itself.
 */
package unnamed;

import android.graphics.Bitmap;

public final class LoadBitmapContinuation extends ContinuationBase {
    public final Category owner;
    public int state;
    public Object result;
    public Playable pendingPlayable;
    public Category pendingCategory;
    public Filter pendingFilter;
    public Bitmap bitmap;
    public ImageLoadRequest pendingImageRequest;

    public LoadBitmapContinuation(Category owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return Category.loadBitmap(owner, null, this);
    }
}
