// Stand-in for androidx.core's CallbackWithHandler, as the renamed build calls it: the font request callback that results are posted to.
package unnamed;

public final class AsyncCodecAdapter {
    public AppUtils callback;

    public AsyncCodecAdapter(AppUtils callback) {
        this.callback = callback;
    }
}
