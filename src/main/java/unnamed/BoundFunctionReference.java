/*
 * Passes all reference metadata to FunctionRef and also keeps the receiver in a final field, so
 * subclasses can read it directly.
 */
package unnamed;

/** A bound one-argument function reference; boundReceiver is the bound receiver the subclass acts on. */
public abstract class BoundFunctionReference extends FunctionRef {
    public final Object boundReceiver;

    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int adaptedFlags) {
        super(arity, receiver, owner, name, signature, flags, adaptedFlags);
        this.boundReceiver = receiver;
    }
}
