/*
 * Wraps System.currentTimeMillis as a zero-argument function object, with one shared instance that
 * returns the current wall-clock time, boxed as a Long, on each invoke.
 */
package unnamed;

/**
 * A function reference to System.currentTimeMillis.
 */
public final class CurrentTimeMillisFunction extends FunctionReference implements Job {

    public static final CurrentTimeMillisFunction CURRENT_TIME_MILLIS =
            new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
