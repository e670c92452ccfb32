// Stand-in for kotlinx.coroutines.android's HandlerContext (a dispatcher running its blocks on an Android Handler), as the renamed build calls it.
package unnamed;

import android.os.Handler;

public final class HandlerHost {
    public final Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
