// Stand-in for the renamed Media3 player internals that PlayerUpdater refreshes: the session flag
// and session, a pending refresh, and the playback thread's handler.
package unnamed;

import android.os.Handler;

public final class PlayerEngine {
    public final Handler handler;
    public boolean sessionActive;
    public Object session;
    public boolean pendingRefresh;

    public PlayerEngine(Handler handler) {
        this.handler = handler;
    }
}
