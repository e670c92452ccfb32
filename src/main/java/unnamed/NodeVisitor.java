/*
 * Abstract callback that subclasses implement to handle one Node per call.
 */
package unnamed;

public abstract class NodeVisitor {
    public abstract void visit(Node node);
}
