// Stand-in for androidx.core's CallbackWithHandler: delivers a font request's result to its
// callback on the callback's handler.
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

public final class CallbackWithHandler {
    public final CallbackWrapper callback;
    public final Handler handler;

    public CallbackWithHandler(CallbackWrapper callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void onTypefaceResult(TypefaceResult result) {
        if (result.result == 0) {
            handler.post(new TaskRunnable(callback, 5, result.typeface));
        } else {
            handler.post(new ResultRunnable(callback, result.result, 1));
        }
    }
}
