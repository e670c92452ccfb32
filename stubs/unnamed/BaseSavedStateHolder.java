// Stand-in for the base class that the renamed build's SavedStateHolder extends; no member of it is called.
package unnamed;

public abstract class BaseSavedStateHolder {
}
