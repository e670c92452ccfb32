/*
 * A continuation that stores the value it is resumed with and re-enters its StateHandler.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {

    public final StateHandler handler;

    public CallbackHolder pending;
    public int label;
    public Object result;

    public SuspendStateMachine(StateHandler handler, ContinuationBase superContinuation) {
        super(superContinuation);
        this.handler = handler;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before re-entering handler.handle, as in the usual Kotlin
        // continuation pattern for marking a resume.
        this.label |= Integer.MIN_VALUE;
        return handler.handle(this);
    }
}
