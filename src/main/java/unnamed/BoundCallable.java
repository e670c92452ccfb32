/*
 * Subclasses supply only runAction. The constructor passes arity, receiver, owner, name, signature
 * and both flag values to FunctionRef unchanged.
 */
package unnamed;

/** A bound no-argument function reference whose body is runAction; invoke and execute both run it. */
public abstract class BoundCallable extends FunctionRef implements kotlin.jvm.functions.Function0 {
    public BoundCallable(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
    }

    public abstract Object runAction();

    @Override
    public Object invoke() {
        return runAction();
    }

    public Object execute() {
        return runAction();
    }
}
