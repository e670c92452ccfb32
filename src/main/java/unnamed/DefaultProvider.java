/*
 * Supplies the current time in milliseconds.
 */
package unnamed;

/** Kind 24 is the wall clock in milliseconds, as the update scheduler reads it. */
public final class DefaultProvider implements Function0 {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The current time is returned whatever the kind.
        return System.currentTimeMillis();
    }
}
