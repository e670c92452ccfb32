// Stand-in for CallbackWithHandler's failure runnable (kind 1): tells the callback, where it is
// posted, why the font request failed.
package unnamed;

public final class ResultRunnable implements Runnable {
    public final CallbackWrapper callback;
    public final int reason;
    public final int kind;

    public ResultRunnable(CallbackWrapper callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
