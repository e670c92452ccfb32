// Stand-in for Media3's Clock (androidx.media3.common.util.Clock), as the renamed build calls it:
// DEFAULT is the system clock, whose time comes from SystemClock and whose handlers run on the
// given looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static final HandlerFactory DEFAULT = new HandlerFactory();

    public HandlerThreadHolder create(Looper looper, Handler.Callback callback) {
        return new HandlerThreadHolder(new Handler(looper, callback));
    }

    public HandlerThreadHolder createHandler(Looper looper, Handler.Callback callback) {
        return create(looper, callback);
    }
}
