// Stand-in for androidx.core's ViewCompat.OnReceiveContentListenerAdapter: hands the platform
// listener's calls to a ReceiveContentListener.
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

public final class ListenerAdapter implements OnReceiveContentListener {
    public final ReceiveContentListener listener;

    public ListenerAdapter(ReceiveContentListener listener) {
        this.listener = listener;
    }

    @Override
    public ContentInfo onReceiveContent(View view, ContentInfo payload) {
        ContentInfoCompat compat = new ContentInfoCompat(new ContentInfoWrapper(payload));
        ContentInfoCompat result = listener.onReceiveContent(view, compat);
        if (result == null) {
            return null;
        }
        // Nothing consumed: the platform gets its own object back.
        if (result == compat) {
            return payload;
        }
        return result.toPlatform();
    }
}
