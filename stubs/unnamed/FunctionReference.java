// Stand-in for kotlin.jvm.internal.FunctionReference, as the renamed build calls it (the real class
// underneath). Built directly with a kind, it is a bound reference to one known method.
package unnamed;

public class FunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Job {
    public final int kind;

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.kind = -1;
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /** Kind 18 is a reference to Runnable.run on the bound receiver. */
    @Override
    public Object invoke() {
        if (this.kind == 18) {
            ((Runnable) this.receiver).run();
            return kotlin.Unit.INSTANCE;
        }
        throw new UnsupportedOperationException("No call for " + getName());
    }
}
