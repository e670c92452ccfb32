/*
 * Reads camera motion samples from the renderer's stream and passes each 16-byte payload to a
 * listener as a three-float rotation with its timestamp. The listener is set through
 * handleMessage. Across render calls, lastTimestampUs keeps the newest sample time read so far,
 * and render reads ahead until it passes the playback position plus 100000. Disabling the renderer
 * or resetting its position tells the listener to reset.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends BaseRenderer {
    /**
     * Only handleMessage sets this; while it is null, render still consumes samples but delivers
     * none.
     */
    public CameraMotionListener listener;
    public long lastTimestampUs;
    public final DecoderInput buffer;
    public final ParsableByteArray scratch;

    public CameraMotionRenderer() {
        super(6);
        this.buffer = new DecoderInput(1, 0);
        this.scratch = new ParsableByteArray();
    }

    @Override
    public final void handleMessage(int what, Object message) {
        // Message type 8 carries the listener; every other type is ignored.
        if (what == 8) {
            this.listener = (CameraMotionListener) message;
        }
    }

    @Override
    public final boolean isReady() {
        // Readiness and the ended state both depend only on whether the stream has been read to
        // its end.
        return hasReadStreamToEnd();
    }

    @Override
    public final boolean isEnded() {
        return hasReadStreamToEnd();
    }

    @Override
    public final void onDisabled() {
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
        }
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining, boolean sampleStreamIsResetToKeyFrame) {
        // Long.MIN_VALUE makes the lookahead check in render true again after a seek, so reading
        // resumes at once.
        this.lastTimestampUs = Long.MIN_VALUE;
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
        }
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        float[] rotation;
        // Example: at positionUs 2000000 the loop stops after reading a sample at or beyond
        // 2100000, or earlier if no sample is available.
        while (!hasReadStreamToEnd() && this.lastTimestampUs < 100000 + positionUs) {
            DecoderInput decoderInput = this.buffer;
            decoderInput.clear();
            TaggedStateHolder taggedStateHolder = this.stream;
            taggedStateHolder.clearState();
            // A result other than -4, or an end-of-stream buffer, stops reading until the next
            // render call.
            if (readSource(taggedStateHolder, decoderInput, 0) != -4 || decoderInput.isEndOfStream()) {
                break;
            }
            long sampleTimeUs = decoderInput.timeUs;
            this.lastTimestampUs = sampleTimeUs;
            // Samples before the start position still advance lastTimestampUs but are not passed
            // on.
            boolean beforeStart = sampleTimeUs < this.startPositionUs;
            if (this.listener != null && !beforeStart) {
                decoderInput.flip();
                ByteBuffer byteBuffer = decoderInput.data;
                // reading the field makes sure BundleKeys is initialized
                String sharedString = BundleKeys.SHARED_STRING;
                // Only payloads of exactly 16 bytes are decoded: 4 leading bytes are skipped and
                // the next 12 are read as three float bit patterns.
                if (byteBuffer.remaining() != 16) {
                    rotation = null;
                } else {
                    byte[] bytes = byteBuffer.array();
                    int limit = byteBuffer.limit();
                    ParsableByteArray parsableByteArray = this.scratch;
                    parsableByteArray.reset(limit, bytes);
                    parsableByteArray.setPosition(byteBuffer.arrayOffset() + 4);
                    rotation = new float[3];
                    for (int i = 0; i < 3; i++) {
                        rotation[i] = Float.intBitsToFloat(parsableByteArray.readInt());
                    }
                }
                if (rotation != null) {
                    this.listener.onCameraMotion(this.lastTimestampUs - this.streamOffsetUs, rotation);
                }
            }
        }
    }

    @Override
    public final int supportsFormat(Format2 format) {
        // The camera-motion MIME type gets capability 4; every other format gets 0.
        return "application/x-camera-motion".equals(format.sampleMimeType) ? RendererCapabilities.create(4, 0, 0, 0) : RendererCapabilities.create(0, 0, 0, 0);
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }
}
