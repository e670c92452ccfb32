/*
 * A SourceHolder that is never empty and always returns the AlwaysTrueNode it was constructed
 * with.
 */
package unnamed;

public final class FixedSourceHolder implements SourceHolder {
    public final AlwaysTrueNode source;

    public FixedSourceHolder(AlwaysTrueNode source) {
        this.source = source;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final AlwaysTrueNode getSource() {
        return this.source;
    }
}
