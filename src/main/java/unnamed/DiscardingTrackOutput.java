/*
 * Wraps a sample queue as a track output that can switch to throwing incoming data away. Every
 * format, sample and metadata write goes through currentOutput, which picks the discard sink only
 * while the shared atomic state is DISCARDING. Seek maps always go to the queue. The state becomes
 * DISCARDING only after sample metadata is written while the state is
 * DISCARD_AFTER_NEXT_SAMPLE_METADATA. This lets the sample in progress finish in the queue first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DiscardingTrackOutput implements TrackOutput {
    public final DiscardOutput discardOutput;
    public final SampleQueue delegate;
    public final SampleQueue defaultOutput;
    /**
     * Holds a SampleDiscardMode in an atomic reference, so reads and updates of the mode are
     * visible across threads. It starts in pass-through mode.
     */
    public final AtomicReference state;

    public DiscardingTrackOutput(SampleQueue sampleQueue) {
        this.delegate = sampleQueue;
        this.defaultOutput = sampleQueue;
        this.discardOutput = new DiscardOutput();
        this.state = new AtomicReference(SampleDiscardMode.PASS_THROUGH);
    }

    @Override
    public void sendFormat(int length, ParsableByteArray data) {
        currentOutput().sendFormat(length, data);
    }

    @Override
    public int appendSample(ExtractorInput input, int length, boolean allowEndOfInput) {
        return currentOutput().appendSample(input, length, allowEndOfInput);
    }

    @Override
    public void writeSampleMetadata(long time, int flags, int size, int offset, CryptoData cryptoData) {
        currentOutput().writeSampleMetadata(time, flags, size, offset, cryptoData);
        // After the pending sample's metadata is written, further data is discarded
        AtomicReference s = this.state;
        if (s.get() == SampleDiscardMode.DISCARD_AFTER_NEXT_SAMPLE_METADATA) {
            // The queue's discard-pending flag is cleared at the moment of the switch, because
            // later data goes to the discard sink.
            this.defaultOutput.setDiscardPending(false);
            s.set(SampleDiscardMode.DISCARDING);
        }
    }

    @Override
    public void format(ParsableByteArray data, int length, int part) {
        currentOutput().format(data, length, part);
    }

    @Override
    public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) {
        return currentOutput().sampleData(input, length, allowEndOfInput);
    }

    @Override
    public void seekMap(Format2 seekMap) {
        this.delegate.seekMap(seekMap);
    }

    @Override
    public void flush(long time) {
    }

    public final TrackOutput currentOutput() {
        return this.state.get() == SampleDiscardMode.DISCARDING ? this.discardOutput : this.defaultOutput;
    }
}
