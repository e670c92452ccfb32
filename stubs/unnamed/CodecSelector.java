// Stand-in for Media3's MediaCodecSelector, as the renamed build calls it.
package unnamed;

import java.util.List;

public interface CodecSelector {
    List selectCodecs(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
            throws CodecQueryException;
}
