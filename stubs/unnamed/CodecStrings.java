// Stand-in for Media3's CodecSpecificDataUtil codec strings; hands on to the served one.
package unnamed;

import androidx.media3.common.util.CodecSpecificDataUtil;

public final class CodecStrings {
    private CodecStrings() {
    }

    /** The RFC 6381 codecs string of an H.265 stream, e.g. "hvc1.1.6.L93.B0". */
    public static String build(int profileSpace, boolean tierFlag, int profileIdc, int compatibilityFlags, int[] constraintFlags, int levelIdc) {
        return CodecSpecificDataUtil.buildHevcCodecString(profileSpace, tierFlag, profileIdc, compatibilityFlags, constraintFlags, levelIdc);
    }
}
