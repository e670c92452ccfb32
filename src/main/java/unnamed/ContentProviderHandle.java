/*
 * Wraps a content provider client acquired for a URI and frees it through close2. The int kind
 * given at construction changes only how close2 disposes of the client, because both constructor
 * branches acquire it the same way.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;

import java.util.concurrent.ExecutorService;

public final class ContentProviderHandle {
    public final ContentProviderClient client;
    public final int kind;

    /**
     * Kind 0 just releases the client. Any other kind calls close() when the client is
     * AutoCloseable and uses release() as the last fallback. A null client is skipped. A checked
     * exception from close() leaves as an unchecked throw through rethrowUnchecked.
     */
    public final void close2() {
        try {
            switch(this.kind) {
                case 0:
                    if (this.client != null) {
                        this.client.release();
                    }

                    return;
                default:
                    if (this.client != null) {
                        if (this.client instanceof AutoCloseable) {
                            ((AutoCloseable)this.client).close();
                        } else if (this.client instanceof ExecutorService) {
                            ExecutorHelper.shutdownAndAwait((ExecutorService) this.client);
                        } else {
                            this.client.release();
                        }

                        return;
                    }

                    return;
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * An unstable client means a dying provider process does not take this one down with it. The
     * call returns null when no provider serves the URI, and close2 tolerates that.
     */
    public ContentProviderHandle(Context context, Uri uri, int i) {
        this.kind = i;

        switch(i) {
            case 1:
                this.client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                break;
            default:
                this.client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
        }

    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
