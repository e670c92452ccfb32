// Stand-in for Media3's MediaCodecBufferEnqueuer (androidx.media3.exoplayer.mediacodec), as the
// renamed build calls it: how an asynchronous codec adapter hands filled input buffers to the codec.
package unnamed;

import android.os.Bundle;

public interface BufferEnqueuer {
    void start();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, int offset, CryptoInfoHolder info, long presentationTimeUs, int flags);

    void setParameters(Bundle parameters);

    /** Drops buffers not yet handed to the codec and waits until none is being handed. */
    void flush();

    void shutdown();

    /** Throws the failure of an earlier queueing, if there was one. */
    void maybeThrowException();
}
