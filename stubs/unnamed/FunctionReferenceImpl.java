// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl, as the renamed build calls it (the real class underneath).
package unnamed;

public abstract class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
