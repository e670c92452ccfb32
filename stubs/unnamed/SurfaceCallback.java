// Stand-in for Media3's LoudnessCodecController, as the renamed build calls it: on API 35+ every
// codec a player creates is registered with the platform android.media.LoudnessCodecController of
// its audio session, so the platform can apply loudness parameters, and unregistered on release.
package unnamed;

import android.media.MediaCodec;

import java.util.HashSet;

public final class SurfaceCallback implements CodecListener {
    public final android.media.LoudnessCodecController controller;
    public final HashSet<MediaCodec> codecs = new HashSet<>();

    public SurfaceCallback(android.media.LoudnessCodecController controller) {
        this.controller = controller;
    }

    @Override
    public void register(MediaCodec codec) {
        if (codecs.add(codec) && controller != null) {
            controller.addMediaCodec(codec);
        }
    }

    @Override
    public void unregister(MediaCodec codec) {
        if (codecs.remove(codec) && controller != null) {
            controller.removeMediaCodec(codec);
        }
    }
}
