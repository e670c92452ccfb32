// Stand-in for Media3's ColorInfo under the name the renamed H.265 reader builds it with (a format's
// cropRect holds it): colour space, range and transfer, HDR static info, luma and chroma bit depth.
package unnamed;

import androidx.media3.common.ColorInfo;

public final class CropRect {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;
    public final int lumaBitdepth;
    public final int chromaBitdepth;

    public CropRect(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo, int lumaBitdepth, int chromaBitdepth) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
        this.lumaBitdepth = lumaBitdepth;
        this.chromaBitdepth = chromaBitdepth;
    }

    public ColorInfo toMedia3() {
        return new ColorInfo.Builder()
                .setColorSpace(colorSpace)
                .setColorRange(colorRange)
                .setColorTransfer(colorTransfer)
                .setHdrStaticInfo(hdrStaticInfo)
                .setLumaBitdepth(lumaBitdepth)
                .setChromaBitdepth(chromaBitdepth)
                .build();
    }
}
