// Stand-in for kotlin.coroutines.jvm.internal's SuspendLambda, as the renamed build calls it: a suspend
// lambda that is its own first frame; invoke(receiver, completion) makes a fresh frame and runs it.
package unnamed;

public abstract class ContinuationImpl4 extends ContinuationBase implements SuspendFunction2 {
    public final int arity;

    public ContinuationImpl4(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public final int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Class name here; SuspendLambda renders the lambda's signature.
        return getCompletion() == null ? getClass().getName() : super.toString();
    }
}
