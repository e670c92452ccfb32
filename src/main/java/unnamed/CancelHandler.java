/*
 * Runs one of three cancellation actions, chosen by kind, when invoked with the cancellation
 * cause, and describes that same action in toString.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandler extends CompletionHandler {
    public final int kind;
    public final Object handle;

    public CancelHandler(int kind, Object handle) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final void invoke(Throwable cause) {
        // Kind 0 cancels the scheduled future without interrupting it, kind 1 passes the cause to
        // the callback, and any other kind disposes the handle. The handle must have the type its
        // kind casts to.
        int kind = this.kind;
        Object handle = this.handle;
        switch (kind) {
            case 0:
                ((ScheduledFuture) handle).cancel(false);
                return;
            case 1:
                ((ActionCallback) handle).invoke(cause);
                return;
            default:
                ((DisposableHandle) handle).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        Object handle = this.handle;
        switch (kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) handle) + ']';
            case 1:
                // Shows only the callback's simple class name and this handler's identity hash,
                // not the callback's own toString.
                return "CancelHandler.UserSupplied[" + ((ActionCallback) handle).getClass().getSimpleName() + '@' + AppUtils.toIdentityHexString(this) + ']';
            default:
                return "DisposeOnCancel[" + ((DisposableHandle) handle) + ']';
        }
    }
}
