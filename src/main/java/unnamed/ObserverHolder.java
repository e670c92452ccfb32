/*
 * Holds a target, an int kind, a callback Job, an active flag and a copy-on-write listener list
 * whose iterators see a snapshot. The MainActivity constructor sets kind 1 and active. The
 * FragmentHost constructor sets kind 0 and inactive, and the boolean constructor leaves kind 0 and
 * target null.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import xyz.nb9.xptv.MainActivity;

public final class ObserverHolder {
    public int kind;
    public Object target;
    public Job callback;
    public final CopyOnWriteArrayList listeners;
    public boolean active;

    public ObserverHolder(MainActivity mainActivity) {
        this.active = true;
        this.listeners = new CopyOnWriteArrayList();
        this.kind = 1;
        this.target = mainActivity;
    }

    public ObserverHolder(FragmentHost fragmentHost) {
        this.active = false;
        this.listeners = new CopyOnWriteArrayList();
        this.kind = 0;
        this.target = fragmentHost;
    }

    public ObserverHolder(boolean bl) {
        this.active = bl;
        this.listeners = new CopyOnWriteArrayList();
    }
}
