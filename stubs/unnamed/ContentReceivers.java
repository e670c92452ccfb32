// Stand-in for androidx.core's ViewCompat.performReceiveContent, as the renamed build calls it.
package unnamed;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ContentReceivers {
    private ContentReceivers() {
    }

    /** What the view did not consume, or null when all of it was taken. */
    public static ContentInfoCompat dispatch(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
