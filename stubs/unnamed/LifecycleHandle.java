// Stand-in for androidx.lifecycle.Lifecycle under the name the renamed image loader's owners return
// it by; it is the Lifecycle stand-in.
package unnamed;

public abstract class LifecycleHandle extends Lifecycle {
}
