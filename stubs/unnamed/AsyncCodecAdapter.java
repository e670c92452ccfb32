// Stand-in for androidx.core's CallbackWithHandler, as the renamed build calls it: the font request callback that results are posted to.
// The same renamed class also stands in for Media3's SynchronousMediaCodecBufferEnqueuer: input buffers go straight to the codec.
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;

public final class AsyncCodecAdapter implements BufferEnqueuer {
    public Object callback;
    public final MediaCodec codec;

    public AsyncCodecAdapter(Object callback) {
        this.callback = callback;
        this.codec = null;
    }

    public AsyncCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public void start() {
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, int offset, CryptoInfoHolder info, long presentationTimeUs, int flags) {
        codec.queueSecureInputBuffer(index, offset, info.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void setParameters(Bundle parameters) {
        codec.setParameters(parameters);
    }

    @Override
    public void flush() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void maybeThrowException() {
    }
}
