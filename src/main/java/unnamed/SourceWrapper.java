/*
 * Passes a SourceHolder to BaseWrapper and adds no behaviour of its own.
 */
package unnamed;

public final class SourceWrapper extends BaseWrapper {
    public SourceWrapper(SourceHolder sourceHolder) {
        super(sourceHolder);
    }
}
