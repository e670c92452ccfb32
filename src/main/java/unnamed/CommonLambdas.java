/*
 * Returns a value from a function with no arguments, chosen by the kind fixed at construction.
 * Only kind 3 is handled; any other kind throws IllegalStateException naming that kind.
 */
package unnamed;

import java.time.ZonedDateTime;

/**
 * Small argument-less functions, chosen by kind. Kind 3 gives the current time in the system zone.
 */
public final class CommonLambdas implements NullaryFunction {
    public final int kind;

    public CommonLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                return ZonedDateTime.now();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
