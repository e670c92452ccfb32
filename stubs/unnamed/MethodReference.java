// Stand-in for a Kotlin bound function reference (kotlin.jvm.internal.FunctionReferenceImpl) that
// the renamed build gave its own name; kind 20 is StateHolder::updateEnabledCallbacks.
package unnamed;

public final class MethodReference extends FunctionReference {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }

    @Override
    public Object invoke() {
        if (this.kind == 20) {
            ((StateHolder) this.receiver).updateEnabledCallbacks();
            return kotlin.Unit.INSTANCE;
        }
        return super.invoke();
    }
}
