// Stand-in for the node type that a NodeVisitor visits; no member of it is called.
package unnamed;

public interface Node {
}
