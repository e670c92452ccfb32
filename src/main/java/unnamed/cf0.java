package unnamed;

/** A bound one-argument function reference; l is the bound receiver the subclass acts on. */
public abstract class cf0 extends FunctionRef {
    public final Object l;

    public cf0(int arity, Object receiver, Class owner, String name, String signature, int flags, int adaptedFlags) {
        super(arity, receiver, owner, name, signature, flags, adaptedFlags);
        this.l = receiver;
    }
}
