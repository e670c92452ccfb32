// Stand-in for the renamed library component state that ComponentPair holds; no member of it is
// called.
package unnamed;

public final class ComponentState {
}
