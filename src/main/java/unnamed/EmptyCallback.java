/*
 * invoke has no effect and returns the shared Unit value.
 */
package unnamed;

/** A callback that does nothing. */
public final class EmptyCallback implements Function0 {
    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
