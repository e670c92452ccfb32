/*
 * Marks a node state that always reports itself active and non-terminal, and is its own list.
 */
package unnamed;

public final class AlwaysTrueNode extends BaseElement implements NodeState {
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final AlwaysTrueNode getList() {
        return this;
    }

    @Override
    public final boolean isTerminal() {
        return false;
    }
}
