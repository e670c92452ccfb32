// Stand-in for androidx.savedstate.Recreator (kind 0), as the renamed build calls it: it waits
// for the owner's ON_CREATE and then stops observing.
package unnamed;

public final class LifecycleObserver implements ReadyListener {
    public final int kind;
    public final LifecycleOwner owner;

    public LifecycleObserver(int kind, LifecycleOwner owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReady(Owner source, LifecycleEvent event) {
        if (event != LifecycleEvent.ON_CREATE) {
            throw new AssertionError("Next event must be ON_CREATE");
        }
        // Recreator then reads its saved bundle and re-creates the listed components by
        // reflection; this stub only stops observing.
        source.getLifecycle().removeObserver(this);
    }
}
