// Stand-in for Media3's MediaCodecUtil.MediaCodecListCompat, as the renamed build implements it: the
// platform's codec list, whether secure decoders are listed apart (needsFallback), and whether a
// feature is supported or required for a MIME type.
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecCatalog {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean needsFallback();

    boolean isSecureAvcSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFormatSupported(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
