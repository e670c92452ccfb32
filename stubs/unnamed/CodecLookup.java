// Stand-in for Media3's MediaCodecUtil.getDecoderInfos, as the renamed build calls it: the
// platform's decoders for a MIME type, read from MediaCodecList.
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class CodecLookup {
    private CodecLookup() {
    }

    public static List findCodecs(String mimeType, boolean secure, boolean tunneling) throws CodecQueryException {
        ArrayList result = new ArrayList();
        MediaCodecInfo[] infos;
        try {
            infos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        } catch (RuntimeException e) {
            throw new CodecQueryException(e);
        }
        for (MediaCodecInfo info : infos) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (!type.equalsIgnoreCase(mimeType)) {
                    continue;
                }
                MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
                if (secure && !caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) {
                    continue;
                }
                if (tunneling && !caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)) {
                    continue;
                }
                boolean hardware;
                boolean softwareOnly;
                boolean vendor;
                if (Build.VERSION.SDK_INT >= 29) {
                    hardware = info.isHardwareAccelerated();
                    softwareOnly = info.isSoftwareOnly();
                    vendor = info.isVendor();
                } else {
                    String name = info.getName().toLowerCase(java.util.Locale.ROOT);
                    softwareOnly = name.startsWith("omx.google.") || name.startsWith("c2.android.") || name.startsWith("c2.google.");
                    hardware = !softwareOnly;
                    vendor = !softwareOnly;
                }
                result.add(new CodecDescriptor(info.getName(), type, hardware, softwareOnly, vendor));
            }
        }
        return result;
    }
}
