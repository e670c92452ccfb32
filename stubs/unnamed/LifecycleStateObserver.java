// Stand-in for the LifecycleEventObserver that withStateAtLeast registers while a coroutine waits
// for a lifecycle state.
package unnamed;

public interface LifecycleStateObserver extends ReadyListener {
}
