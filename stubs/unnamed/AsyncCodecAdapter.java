// Stand-in for androidx.core's CallbackWithHandler, as the renamed build calls it: the font request callback that results are posted to.
package unnamed;

public final class AsyncCodecAdapter {
    public Object callback;

    public AsyncCodecAdapter(Object callback) {
        this.callback = callback;
    }
}
