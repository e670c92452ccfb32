// Stand-in for androidx.core's OnReceiveContentListener, as the renamed build calls it: returns the
// part of the content it did not consume, or null.
package unnamed;

import android.view.View;

public interface ReceiveContentListener {
    ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload);
}
