/*
 * Wraps another SampleStream so it sits on a timeline moved by offsetUs: buffers read through it
 * gain the offset on their timestamps, and skip targets lose it before reaching the delegate.
 * Error checks, readiness and result codes pass straight through unchanged.
 */
package unnamed;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream delegate;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream delegate, long offsetUs) {
        this.delegate = delegate;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void maybeThrowError() {
        this.delegate.maybeThrowError();
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final int readData(TaggedStateHolder holder, DecoderInput buffer, int flags) {
        int readData = this.delegate.readData(holder, buffer, flags);
        // -4 signals that a buffer was read; shift its timestamp by the offset
        if (readData == -4) {
            buffer.timeUs += this.offsetUs;
        }
        return readData;
    }

    @Override
    public final int skipTo(long positionUs) {
        // Undoes the read-side shift; for example offset 1000 and skipTo(5000) ask the delegate to
        // skip to 4000.
        return this.delegate.skipTo(positionUs - this.offsetUs);
    }
}
