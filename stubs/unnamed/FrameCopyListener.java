// Stand-in for the PixelCopy callback the renamed build passes when a player view's frame is
// copied: the callback gets the bitmap, or null when the copy failed. kind tells the players apart
// (0 libVLC, 1 Media3) and changes nothing.
package unnamed;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class FrameCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final ActionCallback callback;
    public final Bitmap bitmap;
    public final int kind;

    public FrameCopyListener(ActionCallback callback, Bitmap bitmap, int kind) {
        this.callback = callback;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        callback.invoke(copyResult == PixelCopy.SUCCESS ? bitmap : null);
    }
}
