/*
 * Resumable state for SuspendHost.continueWith. invokeSuspend saves the resumed value, sets the
 * top bit of state and calls continueWith again with this same object.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public final SuspendHost host;
    public Object result;
    public int state;
    public String tag;
    public ActionCallback owner;
    public TargetRef target;

    public SuspendingContinuation(SuspendHost host, ContinuationBase continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.host.continueWith(null, null, this);
    }
}
