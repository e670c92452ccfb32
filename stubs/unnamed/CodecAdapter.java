// Stand-in for Media3's MediaCodecAdapter (androidx.media3.exoplayer.mediacodec), as the renamed
// build calls it: the calls a renderer makes on its decoder, whatever drives the MediaCodec.
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface CodecAdapter {
    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat();

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    /**
     * Takes no offset, unlike Media3's MediaCodecAdapter, whose queue calls take one after the
     * index.
     */
    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags);

    void discardOutputBuffer(int index);

    void renderOutputBuffer(int index, long renderTimeStampNs);

    /** Whether buffers are announced through callback; false means the caller must poll. */
    boolean setBufferCallback(ValueCallback callback);

    void setOnFrameRenderedListener(FrameRenderHandler listener, Handler handler);

    void setOutputSurface(Surface surface);

    void detachOutputSurface();

    void setParameters(Bundle params);

    void setVideoScalingMode(int scalingMode);

    /** Runs the task in step with the codec's own work. */
    void execute(SwitchRunnable task);

    void subscribeToVendorParameters(ArrayList names);

    void unsubscribeFromVendorParameters(ArrayList names);

    void flush();

    void release();
}
