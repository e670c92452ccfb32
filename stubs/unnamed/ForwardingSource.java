// Stand-in for OkHttp's Http1ExchangeCodec.AbstractSource: a response body read from the codec's socket source.
package unnamed;

public abstract class ForwardingSource implements Source {
    public final ExchangeSource codec;
    public final ForwardingTimeout timeout;
    public boolean closed;

    protected ForwardingSource(ExchangeSource codec) {
        this.codec = codec;
        this.timeout = new ForwardingTimeout();
        this.timeout.delegate = codec.source.timeout();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public long read(long byteCount, Buffer2 sink) {
        // OkHttp's AbstractSource catches only IOException here. This stub runs the same cleanup
        // for any Throwable before rethrowing it.
        try {
            return codec.source.read(byteCount, sink);
        } catch (Throwable e) {
            // A failed read leaves the connection unusable for later exchanges.
            codec.connection.noNewExchanges();
            cleanup();
            throw Buffer2.sneaky(e);
        }
    }

    /** Ends the body: the codec is closed for this response and the timeout detached. */
    public final void cleanup() {
        if (codec.state == ExchangeSource.STATE_CLOSED) {
            return;
        }
        if (codec.state != ExchangeSource.STATE_READING_RESPONSE_BODY) {
            throw new IllegalStateException("state: " + codec.state);
        }
        codec.detachTimeout(timeout);
        codec.state = ExchangeSource.STATE_CLOSED;
    }
}
