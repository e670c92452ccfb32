/*
 * Adds to StateObserver one callback that takes an Owner and a LifecycleEvent.
 */
package unnamed;

public interface ReadyListener extends StateObserver {
    void onReady(Owner owner, LifecycleEvent state);
}
