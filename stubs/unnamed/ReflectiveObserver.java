// Stand-in for an androidx.lifecycle.LifecycleObserver whose methods carry @OnLifecycleEvent.
package unnamed;

public interface ReflectiveObserver extends StateObserver {
}
