package unnamed;

public final class StreamContinuation extends ContinuationBase {

    public String tag;
    public final StreamSourceManager host;
    public long offset;
    public Object result;
    public int state;
    public String label;

    public StreamContinuation(StreamSourceManager host, ContinuationBase
            continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed result and sets the top bit of state before re-entering
        // scanSource with this continuation.
        this.state |= 0x80000000;
        return this.host.scanSource(null, null, this);
    }
}
