// Stand-in for Media3's AsynchronousMediaCodecBufferEnqueuer, as the renamed build calls it: input
// buffers are queued to the codec on a queueing thread, and a failure there is thrown on the next call.
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class SyncCodecAdapter implements BufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread thread;
    public final AtomicReference<RuntimeException> pendingException = new AtomicReference<>();
    public final ConditionVariable idle = new ConditionVariable();
    public Handler handler;
    public boolean started;

    public SyncCodecAdapter(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }

    @Override
    public void start() {
        if (!started) {
            thread.start();
            handler = new Handler(thread.getLooper());
            started = true;
        }
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        maybeThrowException();
        post(() -> codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags));
    }

    /** The crypto info is copied, since the caller reuses its holder once this returns. */
    @Override
    public void queueSecureInputBuffer(int index, int offset, CryptoInfoHolder info, long presentationTimeUs, int flags) {
        maybeThrowException();
        MediaCodec.CryptoInfo source = info.cryptoInfo;
        MediaCodec.CryptoInfo copy = new MediaCodec.CryptoInfo();
        copy.set(source.numSubSamples, copyOf(source.numBytesOfClearData), copyOf(source.numBytesOfEncryptedData),
                copyOf(source.key), copyOf(source.iv), source.mode);
        // The platform info shows its pattern only from API 31; before that the copy keeps none.
        if (Build.VERSION.SDK_INT >= 31) {
            // Media3's enqueuer builds the copy from its own CryptoInfo fields and sets the
            // pattern from API 24, so on API 24 to 30 this stub drops a pattern that Media3 would
            // keep.
            MediaCodec.CryptoInfo.Pattern pattern = source.getPattern();
            copy.setPattern(new MediaCodec.CryptoInfo.Pattern(pattern.getEncryptBlocks(), pattern.getSkipBlocks()));
        }
        post(() -> codec.queueSecureInputBuffer(index, offset, copy, presentationTimeUs, flags));
    }

    @Override
    public void setParameters(Bundle parameters) {
        maybeThrowException();
        post(() -> codec.setParameters(parameters));
    }

    @Override
    public void flush() {
        if (started) {
            handler.removeCallbacksAndMessages(null);
            waitUntilIdle();
        }
    }

    @Override
    public void shutdown() {
        if (started) {
            flush();
            thread.quit();
        }
        started = false;
    }

    @Override
    public void maybeThrowException() {
        RuntimeException exception = pendingException.getAndSet(null);
        if (exception != null) {
            throw exception;
        }
    }

    public void post(Runnable task) {
        handler.post(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                pendingException.compareAndSet(null, e);
            }
        });
    }

    public void waitUntilIdle() {
        idle.close();
        handler.post(idle::open);
        idle.block();
    }

    private static int[] copyOf(int[] array) {
        return array == null ? null : Arrays.copyOf(array, array.length);
    }

    private static byte[] copyOf(byte[] array) {
        return array == null ? null : Arrays.copyOf(array, array.length);
    }
}
