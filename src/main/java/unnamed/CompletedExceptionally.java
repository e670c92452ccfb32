/*
 * Holds the throwable of an exceptional completion plus a handled flag, kept as 0 or 1 in a
 * volatile int so that the static AtomicIntegerFieldUpdater, bound to that field by name, can
 * change it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
    public final Throwable cause;
    private volatile int _handled$volatile;
    public static final AtomicIntegerFieldUpdater _handled$volatile$FU = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled$volatile");

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + "[" + this.cause + "]";
    }

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }
}
