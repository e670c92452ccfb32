// Stand-in for androidx.savedstate.SavedStateRegistryOwner, as the renamed build calls it.
package unnamed;

public interface LifecycleOwner extends Owner {
}
