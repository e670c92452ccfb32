/*
 * An immutable pair of a request and its job, so replacing either one means building a new entry.
 */
package unnamed;

import kotlinx.coroutines.Job;

/** A request and the job that serves it, or null while none has been started. */
public final class CallbackEntry {
    public final CallbackRequest request;
    public final Job callback;

    public CallbackEntry(CallbackRequest request, Job callback) {
        this.request = request;
        this.callback = callback;
    }
}
