// Stand-in for Media3's DefaultDrmSessionManager.PreacquiredSessionReference, as the renamed build
// calls it.
package unnamed;

public final class SessionRequest {
    public final SessionManager manager;
    public final Object eventDispatcher;
    public Object session;
    public boolean released;

    public SessionRequest(SessionManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
