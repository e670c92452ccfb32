// Stand-in for the renamed library component that ComponentPair holds; no member of it is called.
package unnamed;

public final class Component {
}
