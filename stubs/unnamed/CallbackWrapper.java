// Stand-in for androidx.core's TypefaceCompat.ResourcesCallbackAdapter: passes a font request's
// outcome on to a ResourcesCompat.FontCallback (an AppUtils), when there is one.
package unnamed;

import android.graphics.Typeface;

public final class CallbackWrapper {
    public AppUtils callback;

    public void onTypefaceRetrieved(Typeface typeface) {
        if (callback != null) {
            callback.onFontRetrieved(typeface);
        }
    }

    public void onTypefaceRequestFailed(int reason) {
        if (callback != null) {
            callback.onFontRetrievalFailed(reason);
        }
    }
}
