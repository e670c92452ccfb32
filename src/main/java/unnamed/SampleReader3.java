/*
 * Turns packet payloads of audio frames into samples on a track output. The first byte's low two
 * bits give a frame type, and the second byte gives a frame count. Types 1 to 3 carry pieces of
 * one frame: their bytes go to the track at once, and pendingBytes counts them until the sample is
 * committed, either when a later type 0, 1 or 2 packet arrives or when a type 3 packet carries the
 * marker. Type 0 packets carry whole frames, committed at once, and a packet holding several
 * frames is split by parsing each frame's header. createTrackOutput must run before consume, which
 * writes through trackOutput.
 */
package unnamed;

public final class SampleReader3 implements PayloadReader {
    public TrackOutput trackOutput;
    public final PayloadFormat config;
    public final BitBuffer buffer;
    public long baseTimeUs;
    public long startTimeUs;
    public long previousTimeUs;
    /**
     * Bytes already written to the track for a frame in pieces whose sample metadata has not been
     * committed yet.
     */
    public int pendingBytes;

    public SampleReader3(PayloadFormat config) {
        this.config = config;
        this.buffer = new BitBuffer();
        // This value marks the start time as unset; setFirstTimestamp requires it to still be
        // unset.
        this.startTimeUs = -9223372036854775807L;
    }

    @Override
    public final void seek(long startTimeUs, long baseTimeUs) {
        this.startTimeUs = startTimeUs;
        this.baseTimeUs = baseTimeUs;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void setFirstTimestamp(long timestamp) {
        Assertions3.checkState(this.startTimeUs == -9223372036854775807L);
        this.startTimeUs = timestamp;
    }

    @Override
    public final void consume(ParsableByteArray data, long timeUs, int sequence, boolean hasMarker) {
        // First byte: frame type in the low two bits; second byte: number of frames.
        int packetStreamType = data.readUnsignedByte() & 3;
        int count = data.readUnsignedByte() & 255;
        // The sample time comes from the packet timestamp, the start and base times, and the
        // configured clock rate.
        long presentationTimeUs = NetworkUtils.toSampleTimeUs(this.baseTimeUs, timeUs, this.startTimeUs, this.config.clockRate);
        switch (packetStreamType) {
            case 1:
            case 2:
                // Types 1 and 2 begin a new frame, so any pieces left from the previous frame are
                // committed first, at that frame's time.
                if (this.pendingBytes > 0) {
                    TrackOutput trackOutput = this.trackOutput;
                    String cryptoData = BundleKeys.DEFAULT_KEY;
                    trackOutput.sampleMetadata(this.previousTimeUs, 1, this.pendingBytes, 0, null);
                    this.pendingBytes = 0;
                }
                // fall through
            case 3: {
                int len = data.bytesLeft();
                TrackOutput trackOutput = this.trackOutput;
                trackOutput.getClass();  // null check
                trackOutput.sampleData(len, data);
                this.pendingBytes += len;
                this.previousTimeUs = presentationTimeUs;
                // Pieces keep adding up until a type 3 packet carries the marker; for example,
                // packets of 300, 300 and 200 bytes commit one 800-byte sample at the last
                // packet's time.
                if (!hasMarker || packetStreamType != 3) {
                    return;
                }
                TrackOutput trackOutput2 = this.trackOutput;
                String cryptoData = BundleKeys.DEFAULT_KEY;
                trackOutput2.sampleMetadata(presentationTimeUs, 1, this.pendingBytes, 0, null);
                this.pendingBytes = 0;
                return;
            }
            case 0:
                if (this.pendingBytes > 0) {
                    TrackOutput trackOutput = this.trackOutput;
                    String cryptoData = BundleKeys.DEFAULT_KEY;
                    trackOutput.sampleMetadata(this.previousTimeUs, 1, this.pendingBytes, 0, null);
                    this.pendingBytes = 0;
                }
                // A single frame fills the rest of the payload and is committed at once.
                if (count == 1) {
                    int singleSample = data.bytesLeft();
                    TrackOutput trackOutput2 = this.trackOutput;
                    trackOutput2.getClass();  // null check
                    trackOutput2.sampleData(singleSample, data);
                    TrackOutput trackOutput22 = this.trackOutput;
                    String cryptoData2 = BundleKeys.DEFAULT_KEY;
                    trackOutput22.sampleMetadata(presentationTimeUs, 1, singleSample, 0, null);
                    return;
                }
                byte[] bytes = data.data;
                this.buffer.getClass();
                // The bit buffer is set on the payload's backing array and moved past two bytes so
                // that each frame's header can be parsed as the frame data is copied.
                this.buffer.reset(bytes.length, bytes);
                this.buffer.skipBytes(2);
                int i = 0;
                while (i < count) {
                    SyncFrameInfo frameInfo = ObjectsUtil.parseSyncFrame(this.buffer);
                    int size = frameInfo.frameSize;
                    TrackOutput trackOutput3 = this.trackOutput;
                    trackOutput3.getClass(); // null check
                    trackOutput3.sampleData(size, data);

                    TrackOutput trackOutput4 = this.trackOutput;
                    String cryptoData3 = BundleKeys.DEFAULT_KEY;
                    trackOutput4.sampleMetadata(presentationTimeUs, 1, frameInfo.frameSize, 0, null);
                    // Each later frame is stamped after the one before it by that frame's
                    // duration; 1536 samples at 48000 Hz adds 32000 microseconds.
                    presentationTimeUs += (frameInfo.sampleCount * 1000000L) / frameInfo.sampleRate;
                    this.buffer.skipBytes(size);
                    i++;
                }
                return;
            default:
                String valueOf = String.valueOf(packetStreamType);
                // Masking to two bits leaves only 0 to 3, so this branch is not reached.
                Preconditions.fail(valueOf);
                return;
        }
    }

    @Override
    public final void createTrackOutput(ExtractorOutput extractorOutput, int trackId) {
        // Asks for track trackId with type 1 and sets the configured format on it before storing
        // it.
        TrackOutput trackOutput = extractorOutput.track(trackId, 1);
        trackOutput.format(this.config.format);
        this.trackOutput = trackOutput;
    }
}
