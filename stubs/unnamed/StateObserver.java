// Stand-in for androidx.lifecycle.LifecycleObserver, the marker that Lifecycle.addObserver takes.
package unnamed;

public interface StateObserver {
}
