// Stand-in for Media3's MediaCodecAdapter.Factory (androidx.media3.exoplayer.mediacodec), as the
// renamed build's MediaComponentFactory implements it: makes a started codec adapter from the
// codec configuration.
package unnamed;

import java.io.IOException;

public interface DataSource {
    CodecAdapter createDecoder(StreamSourceManager configuration) throws IOException;
}
