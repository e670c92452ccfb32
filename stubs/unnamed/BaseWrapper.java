// Stand-in for kotlinx.coroutines' state wrappers over an Incomplete job state (e.g.
// InactiveNodeList), as the renamed build calls them: they hold the wrapped state and answer for it.
package unnamed;

public class BaseWrapper implements SourceHolder {
    public final SourceHolder holder;

    public BaseWrapper(SourceHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean isEmpty() {
        return holder.isEmpty();
    }

    @Override
    public AlwaysTrueNode getSource() {
        return holder.getSource();
    }
}
