/*
 * Holds a Component together with a ComponentState as two final references, first and second.
 */
package unnamed;

public final class ComponentPair {
    public final Component first;
    public final ComponentState second;

    public ComponentPair(Component first, ComponentState second) {
        this.first = first;
        this.second = second;
    }
}
