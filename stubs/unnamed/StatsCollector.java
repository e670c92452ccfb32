// Stand-in for Coil's ExceptionCatchingSource: BitmapFactory swallows read errors, so this source
// keeps the first one for the decoder to rethrow after the pass.
package unnamed;

public final class StatsCollector implements Source {
    public final Source delegate;
    public Exception exception;

    public StatsCollector(Source delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(long byteCount, Buffer2 sink) {
        try {
            return delegate.read(byteCount, sink);
        } catch (Exception e) {
            exception = e;
            throw Buffer2.sneaky(e);
        }
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
