// Stand-in for the bridge of an enqueued OkHttp call to a suspended coroutine: the response or the failure resumes it.
package unnamed;

public final class CallbackBridge {
    public final Releasable2 continuation;

    public CallbackBridge(Releasable2 continuation) {
        this.continuation = continuation;
    }
}
