/*
 * Adapts an Android MediaCodec to the CodecAdapter interface and forwards each call to the codec
 * on the calling thread. Input is always queued at offset 0, and both dequeue calls pass a zero
 * timeout, so they return at once instead of waiting. Output buffers are either rendered at a
 * timestamp or dropped without rendering. On API 35 and above, a non-null SurfaceCallback is
 * registered with the codec at construction and unregistered in release. release also stops the
 * codec first on API 30 to 32.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MediaCodecWrapper implements CodecAdapter {
    public final MediaCodec codec;
    /**
     * May be null, in which case registration and unregistration are both skipped.
     */
    public final SurfaceCallback listener;

    public MediaCodecWrapper(MediaCodec mediaCodec, SurfaceCallback surfaceCallback) {
        this.codec = mediaCodec;
        this.listener = surfaceCallback;
        if (Build.VERSION.SDK_INT >= 35 && surfaceCallback != null) {
            surfaceCallback.register(mediaCodec);
        }
    }

    @Override // unnamed.CodecAdapter
    public final void queueSecureInputBuffer(int index, CryptoInfoHolder cryptoData, long time, int flags) {
        // The offset is fixed at 0, and the holder's cryptoInfo must be a MediaCodec.CryptoInfo or
        // the cast throws ClassCastException.
        this.codec.queueSecureInputBuffer(index, 0, (MediaCodec.CryptoInfo) cryptoData.cryptoInfo, time, flags);
    }

    @Override // unnamed.CodecAdapter
    public final void setParameters(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override // unnamed.CodecAdapter
    public final void queueInputBuffer(int index, int size, long time, int flags) {
        this.codec.queueInputBuffer(index, 0, size, time, flags);
    }

    @Override // unnamed.CodecAdapter
    public final int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED, which is skipped
        do {
            // A zero timeout returns immediately; valid indices and any info code other than the
            // skipped one go straight back to the caller.
            dequeueOutputBuffer = this.codec.dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    @Override // unnamed.CodecAdapter
    public final boolean setBufferCallback(ValueCallback callback) {
        // The callback is ignored and false is returned.
        return false;
    }

    @Override // unnamed.CodecAdapter
    public final void discardOutputBuffer(int index) {
        // Passing false releases the buffer without rendering it to the output surface.
        this.codec.releaseOutputBuffer(index, false);
    }

    @Override // unnamed.CodecAdapter
    public final void flush() {
        this.codec.flush();
    }

    @Override // unnamed.CodecAdapter
    public final void setVideoScalingMode(int mode) {
        this.codec.setVideoScalingMode(mode);
    }

    @Override // unnamed.CodecAdapter
    public final void execute(SwitchRunnable switchRunnable) {
        // Runs the task immediately on the calling thread rather than queuing it.
        switchRunnable.run();
    }

    @Override // unnamed.CodecAdapter
    public final MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override // unnamed.CodecAdapter
    public final void detachOutputSurface() {
        this.codec.detachOutputSurface();
    }

    @Override // unnamed.CodecAdapter
    public final ByteBuffer getInputBuffer(int index) {
        return this.codec.getInputBuffer(index);
    }

    @Override // unnamed.CodecAdapter
    public final void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override // unnamed.CodecAdapter
    public final ByteBuffer getOutputBuffer(int index) {
        return this.codec.getOutputBuffer(index);
    }

    @Override // unnamed.CodecAdapter
    public final void renderOutputBuffer(int index, long renderTime) {
        // The long overload renders the buffer at the given timestamp instead of discarding it.
        this.codec.releaseOutputBuffer(index, renderTime);
    }

    @Override // unnamed.CodecAdapter
    public final int dequeueInputBufferIndex() {
        // With a zero timeout, this returns a negative code at once when no input buffer is free.
        return this.codec.dequeueInputBuffer(0L);
    }

    @Override // unnamed.CodecAdapter
    public final void subscribeToVendorParameters(ArrayList arrayList) {
        this.codec.subscribeToVendorParameters(arrayList);
    }

    @Override // unnamed.CodecAdapter
    public final void setOnFrameRenderedListener(FrameRenderHandler frameRenderHandler, Handler handler) {
        // The relay is built with this wrapper and kind 1 and receives the codec's frame-rendered
        // events; the handler decides which thread they arrive on.
        this.codec.setOnFrameRenderedListener(new FrameRenderedRelay(this, frameRenderHandler, 1), handler);
    }

    @Override // unnamed.CodecAdapter
    public final void unsubscribeFromVendorParameters(ArrayList arrayList) {
        this.codec.unsubscribeFromVendorParameters(arrayList);
    }

    @Override // unnamed.CodecAdapter
    public final void release() {
        SurfaceCallback surfaceCallback = this.listener;
        MediaCodec mediaCodec = this.codec;
        int sdk;
        try {
            sdk = Build.VERSION.SDK_INT;
            // Stop the codec first on API levels 30 to 32
            if (sdk >= 30 && sdk < 33) {
                mediaCodec.stop();
            }
        } catch (Throwable error) {
            // If stop throws, the callback is still unregistered and the codec released before the
            // error is rethrown, so a failed stop never leaves the codec unreleased.
            if (Build.VERSION.SDK_INT >= 35 && surfaceCallback != null) {
                surfaceCallback.unregister(mediaCodec);
            }
            mediaCodec.release();
            throw error;
        }
        // Uses the same condition as the constructor, so each registration is paired with exactly
        // one removal before release.
        if (sdk >= 35 && surfaceCallback != null) {
            surfaceCallback.unregister(mediaCodec);
        }
        mediaCodec.release();
    }
}
