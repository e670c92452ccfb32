// Stand-in for two deferred calls that the renamed build merged under one name: kind 3 is
// androidx.core's FontCallback failure posted to the main thread (a Runnable), and the other form
// holds a function and its argument for a callable to apply later.
package unnamed;

import java.util.function.Function;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;
    public final int reason;
    public final Function source;
    public final Object argument;

    public DeferredCall(Object target, int reason, int kind) {
        this.kind = kind;
        this.target = target;
        this.reason = reason;
        this.source = null;
        this.argument = null;
    }

    public DeferredCall(Function source, Object argument) {
        this.kind = 0;
        this.target = null;
        this.reason = 0;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // The target is the font callback (an AppUtils); it is called by name so that this
                // class compiles without AppUtils.
                try {
                    target.getClass().getMethod("onFontRetrievalFailed", int.class).invoke(target, reason);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Not a font callback: " + target, e);
                }
                break;
            default:
                source.apply(argument);
                break;
        }
    }
}
