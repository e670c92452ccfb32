/*
 * Pairs a CallClient built from a config with a listener list, a count, a flag and a lock object.
 * The client's timeline and the lock are exposed through RouteHolder.
 */
package unnamed;

import java.util.ArrayList;

public final class CallRecord implements RouteHolder {
    public int count;
    public boolean flag;
    public final CallClient client;
    public final ArrayList listeners;
    public final Object lock;

    public CallRecord(ClientConfig config, boolean enabled) {
        this.client = new CallClient(config, enabled);
        this.listeners = new ArrayList<>();
        this.lock = new Object();
    }

    @Override // unnamed.RouteHolder
    public final Timeline getRoute() {
        return this.client.timeline;
    }

    @Override // unnamed.RouteHolder
    public final Object getLock() {
        return this.lock;
    }
}
