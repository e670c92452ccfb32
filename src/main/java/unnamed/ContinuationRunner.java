/*
 * Continuation for FlowSource.collect. When resumed, invokeSuspend stores the result, sets the
 * sign bit of label and calls collect again with this instance, so collect can pick up its saved
 * result and state.
 */
package unnamed;

public final class ContinuationRunner extends ContinuationBase {
    public ComponentB flowCollector;
    public final FlowSource owner;
    public Object result;
    public int label;

    public ContinuationRunner(FlowSource flowSource, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n;
        this.result = object;
        this.label = n = this.label | Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
