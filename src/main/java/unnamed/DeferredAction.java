/*
 * An action that runs after a consent is allowed and is dispatched by kind.
 */
package unnamed;

/** What runs once the diagnostics consent is allowed. Kind 8 submits the report that waited for it. */
public final class DeferredAction implements ActivityAction {
    public final int kind;
    public final Object arg;

    public DeferredAction(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                // Kind 8 passes arg to DiagnosticsManager.submit and returns Unit.
                DiagnosticsManager.submit(arg);
                return kotlin.Unit.INSTANCE;
            default:
                // Any other kind throws, naming that kind.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
