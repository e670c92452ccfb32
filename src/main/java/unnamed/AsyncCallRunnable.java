/*
 * Runs one call on a worker thread and reports the outcome through a callback bridge. run() enters
 * the call's timeout, drives the interceptor chain to a response and resumes the bridge's
 * continuation with the response or with a FailureResult wrapping the error. After the call
 * starts, the client's dispatcher is told this runnable has finished however the call ends, and
 * the thread's earlier name is put back.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCallRunnable implements Runnable {
    public final CallbackBridge responseCallback;
    public final HttpCall call;
    /**
     * Starts at zero when the runnable is built.
     */
    public volatile AtomicInteger executionCount;

    public AsyncCallRunnable(HttpCall call, CallbackBridge responseCallback) {
        this.call = call;
        this.responseCallback = responseCallback;
        this.executionCount = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        // The thread takes a prefixed name with the request URL's display string for the length of
        // the call; the old name is saved first and restored in the outer finally.
        String threadName = "OkHttp ".concat(((RequestUrl) this.call.originalRequest.url).displayString());
        HttpCall call = this.call;
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        currentThread.setName(threadName);
        try {
            call.timeout.enter();
            boolean flag = false;

            try {
                HttpResponse response = call.runInterceptors();
                // Set only after the interceptor chain has returned, so the catches below can tell
                // a failed request from a throwing callback.
                flag = true;
                this.responseCallback.continuation.resume(response);
            } catch (IOException e) {
                if (flag) {
                    // The failure came from the callback itself, so it is only logged.
                    PlatformBase.INSTANCE.getClass();
                    PlatformBase.log("Callback failure for ".concat(HttpCall.describe(call)), 4, e);
                } else {
                    CallbackBridge callback = this.responseCallback;
                    // A call that is already canceled gets no failure delivered.
                    if (!call.canceled) {
                        callback.continuation.resume(new FailureResult(e));
                    }
                }
            } catch (Throwable t) {
                // Cancel state is read before cancel() is called, so only calls that were not
                // already canceled get the failure reported.
                boolean wasCanceled = call.canceled;
                call.cancel();
                if (!flag) {
                    // The original throwable rides along as a suppressed exception on the reported
                    // IOException.
                    IOException canceledException = new IOException("canceled due to " + t);
                    ExceptionUtils.addSuppressed(canceledException, t);
                    CallbackBridge callback = this.responseCallback;
                    if (!wasCanceled) {
                        callback.continuation.resume(new FailureResult(canceledException));
                    }
                }
                // Rethrown after reporting, so the throwable still leaves run().
                throw t;
            } finally {
                // Runs whether the inner block returns or throws, so the dispatcher hears about
                // this runnable even when run() rethrows.
                call.client.dispatcher.finished(this);
            }
        } finally {
            currentThread.setName(name);
        }
    }
}
