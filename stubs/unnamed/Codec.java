// Stand-in for Media3's AsynchronousMediaCodecAdapter (with its AsynchronousMediaCodecCallback), as the
// renamed build calls it: the codec runs in asynchronous mode, its callbacks arrive on the callback
// thread and are queued here, and the renderer's dequeue calls take from those queues.
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;

public final class Codec extends MediaCodec.Callback implements CodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final BufferEnqueuer bufferEnqueuer;
    public final CodecListener listener;
    public final Object lock = new Object();
    public final ArrayDeque<Integer> availableInputBuffers = new ArrayDeque<>();
    /** Output buffer indices, with -2 (INFO_OUTPUT_FORMAT_CHANGED) where the format changed. */
    public final ArrayDeque<Integer> availableOutputBuffers = new ArrayDeque<>();
    public final ArrayDeque<MediaCodec.BufferInfo> bufferInfos = new ArrayDeque<>();
    public final ArrayDeque<MediaFormat> formats = new ArrayDeque<>();
    public Handler handler;
    public MediaFormat currentFormat;
    /** The last format before a flush, announced again with the first output after it. */
    public MediaFormat pendingOutputFormat;
    public RuntimeException pendingException;
    public long pendingFlushCount;
    public boolean shutDown;
    /** 0 created, 1 initialized, 2 shut down. */
    public int state;
    public boolean released;

    public Codec(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer bufferEnqueuer, CodecListener listener) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.bufferEnqueuer = bufferEnqueuer;
        this.listener = listener;
    }

    /** The callback is set before configure, as asynchronous mode requires. */
    public static void initialize(Codec adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        adapter.callbackThread.start();
        adapter.handler = new Handler(adapter.callbackThread.getLooper());
        adapter.codec.setCallback(adapter, adapter.handler);
        Trace.beginSection("configureCodec");
        adapter.codec.configure(format, surface, crypto, flags);
        Trace.endSection();
        adapter.bufferEnqueuer.start();
        Trace.beginSection("startCodec");
        adapter.codec.start();
        Trace.endSection();
        if (Build.VERSION.SDK_INT >= 35 && adapter.listener != null) {
            adapter.listener.register(adapter.codec);
        }
        adapter.state = 1;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
        synchronized (lock) {
            availableInputBuffers.add(index);
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo info) {
        synchronized (lock) {
            if (pendingOutputFormat != null) {
                addOutputFormat(pendingOutputFormat);
                pendingOutputFormat = null;
            }
            availableOutputBuffers.add(index);
            bufferInfos.add(info);
        }
    }

    @Override
    public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
        synchronized (lock) {
            pendingException = e;
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat format) {
        synchronized (lock) {
            addOutputFormat(format);
            pendingOutputFormat = null;
        }
    }

    private void addOutputFormat(MediaFormat format) {
        availableOutputBuffers.add(-2);
        formats.add(format);
    }

    private boolean isFlushingOrShutDown() {
        return pendingFlushCount > 0 || shutDown;
    }

    private void maybeThrowException() {
        RuntimeException exception = pendingException;
        if (exception != null) {
            pendingException = null;
            throw exception;
        }
    }

    @Override
    public int dequeueInputBufferIndex() {
        bufferEnqueuer.maybeThrowException();
        synchronized (lock) {
            if (isFlushingOrShutDown()) {
                return -1;
            }
            maybeThrowException();
            return availableInputBuffers.isEmpty() ? -1 : availableInputBuffers.remove();
        }
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        bufferEnqueuer.maybeThrowException();
        synchronized (lock) {
            if (isFlushingOrShutDown()) {
                return -1;
            }
            maybeThrowException();
            if (availableOutputBuffers.isEmpty()) {
                return -1;
            }
            int index = availableOutputBuffers.remove();
            if (index >= 0) {
                MediaCodec.BufferInfo info = bufferInfos.remove();
                bufferInfo.set(info.offset, info.size, info.presentationTimeUs, info.flags);
            } else if (index == -2) {
                currentFormat = formats.remove();
            }
            return index;
        }
    }

    @Override
    public MediaFormat getOutputFormat() {
        synchronized (lock) {
            if (currentFormat == null) {
                throw new IllegalStateException();
            }
            return currentFormat;
        }
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return codec.getInputBuffer(index);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }

    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        // Passes offset 0 to the enqueuer; Media3's adapter forwards the caller's offset.
        bufferEnqueuer.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags) {
        bufferEnqueuer.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void discardOutputBuffer(int index) {
        codec.releaseOutputBuffer(index, false);
    }

    @Override
    public void renderOutputBuffer(int index, long renderTimeStampNs) {
        codec.releaseOutputBuffer(index, renderTimeStampNs);
    }

    /** No buffer callback is installed: the renderer polls the dequeue calls. */
    @Override
    public boolean setBufferCallback(ValueCallback callback) {
        return false;
    }

    @Override
    public void setOnFrameRenderedListener(FrameRenderHandler frameRenderHandler, Handler frameHandler) {
        codec.setOnFrameRenderedListener(new FrameRenderedRelay(this, frameRenderHandler, 1), frameHandler);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public void detachOutputSurface() {
        codec.detachOutputSurface();
    }

    @Override
    public void setParameters(Bundle params) {
        bufferEnqueuer.setParameters(params);
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        codec.setVideoScalingMode(scalingMode);
    }

    @Override
    public void execute(SwitchRunnable task) {
        task.run();
    }

    @Override
    public void subscribeToVendorParameters(ArrayList names) {
        codec.subscribeToVendorParameters(names);
    }

    @Override
    public void unsubscribeFromVendorParameters(ArrayList names) {
        codec.unsubscribeFromVendorParameters(names);
    }

    /**
     * Queued callbacks from before the flush are dropped once the callback thread has caught up
     * with it; until then the dequeue calls answer -1. Asynchronous mode needs start after flush.
     */
    @Override
    public void flush() {
        bufferEnqueuer.flush();
        codec.flush();
        synchronized (lock) {
            pendingFlushCount++;
            handler.post(this::onFlushCompleted);
        }
        codec.start();
    }

    private void onFlushCompleted() {
        synchronized (lock) {
            if (shutDown) {
                return;
            }
            pendingFlushCount--;
            if (pendingFlushCount > 0) {
                return;
            }
            if (pendingFlushCount < 0) {
                pendingException = new IllegalStateException();
                return;
            }
            clearQueues();
        }
    }

    private void clearQueues() {
        if (!formats.isEmpty()) {
            pendingOutputFormat = formats.getLast();
        }
        availableInputBuffers.clear();
        availableOutputBuffers.clear();
        bufferInfos.clear();
        formats.clear();
        pendingException = null;
    }

    /** The codec is released even when shutting down the threads or stopping it fails. */
    @Override
    public void release() {
        try {
            if (state == 1) {
                bufferEnqueuer.shutdown();
                synchronized (lock) {
                    shutDown = true;
                    callbackThread.quit();
                    clearQueues();
                }
            }
            state = 2;
        } finally {
            if (!released) {
                try {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 30 && sdk < 33) {
                        codec.stop();
                    }
                } finally {
                    if (Build.VERSION.SDK_INT >= 35 && listener != null) {
                        listener.unregister(codec);
                    }
                    codec.release();
                    released = true;
                }
            }
        }
    }
}
