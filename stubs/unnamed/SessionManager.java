// Stand-in for Media3's DefaultDrmSessionManager, as the renamed build calls it: preacquired
// session requests and how sessions are acquired.
package unnamed;

import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SessionManager {
    public int referenceCount;
    public Looper playbackLooper;
    public final Set preacquiredRequests = new LinkedHashSet();

    public abstract Object acquireSession(Looper looper, Object eventDispatcher, Format2 format, boolean shouldReleasePreacquired);
}
