// Stand-in for Media3's LoudnessCodecController under the name ContentTypeSniffingSource's codec
// factory reads it by (SurfaceCallback is the one class): codecs are registered on creation and
// unregistered on release.
package unnamed;

import android.media.MediaCodec;

public interface CodecListener {
    void register(MediaCodec codec);

    void unregister(MediaCodec codec);
}
