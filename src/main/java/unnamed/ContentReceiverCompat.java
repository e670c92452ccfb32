/*
 * Bridges compat content payloads and listeners to the platform View receive-content API. Payloads
 * are converted to platform ContentInfo before delivery, and listeners are wrapped in an adapter.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

public abstract class ContentReceiverCompat {
    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat payload) {
        ContentInfo contentInfo = payload.toPlatform();
        ContentInfo result = view.performReceiveContent(contentInfo);
        // A null result means the view consumed all content. Getting the same object back means
        // nothing was consumed, so the original compat payload is returned instead of a new
        // wrapper.
        if (result == null) {
            return null;
        }
        if (result == contentInfo) {
            return payload;
        }
        return new ContentInfoCompat(new ContentInfoWrapper(result));
    }

    public static void setReceiveContentListener(View view, String[] mimeTypes, ReceiveContentListener listener) {
        // Passing a null listener to the platform clears any listener on the view.
        if (listener == null) {
            view.setOnReceiveContentListener(mimeTypes, null);
        } else {
            view.setOnReceiveContentListener(mimeTypes, new ListenerAdapter(listener));
        }
    }

    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }
}
