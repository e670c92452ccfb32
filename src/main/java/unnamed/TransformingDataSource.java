/*
 * Pairs a ContextKey with a mapper, unwrapping one nested TransformingDataSource so source never
 * refers to another TransformingDataSource.
 */
package unnamed;

public final class TransformingDataSource implements ContextKey {
    public final ActionCallback mapper;
    public final ContextKey source;

    public TransformingDataSource(ContextKey source, ActionCallback mapper) {
        this.mapper = mapper;
        this.source = source instanceof TransformingDataSource ? ((TransformingDataSource) source).source : source;
    }
}
